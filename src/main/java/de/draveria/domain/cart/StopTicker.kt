/*
 * Payload-free CartInfoAction singleton that carries no state of its own.
 */
package de.draveria.domain.cart

object StopTicker : CartInfoAction()
