/*
 * Payload-free CartAction singleton with no fields to compare.
 */
package de.draveria.domain.cart

object ShowExpiredCart : CartAction()
