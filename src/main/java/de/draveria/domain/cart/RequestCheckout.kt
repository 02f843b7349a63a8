/*
 * Payload-free CartAction singleton, matched by identity since it has no fields.
 */
package de.draveria.domain.cart

object RequestCheckout : CartAction()
