/*
 * Action setting one cart line, chosen by sku, to a quantity.
 */
package de.draveria.domain.cart

data class ChangeQuantity(val sku: String, val quantity: Int) : CartAction()
