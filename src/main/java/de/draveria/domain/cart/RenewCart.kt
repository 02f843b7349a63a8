/*
 * Payload-free CartAction singleton, so every reference shares the same instance.
 */
package de.draveria.domain.cart

object RenewCart : CartAction()
