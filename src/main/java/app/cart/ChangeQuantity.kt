/*
 * Event carrying a SKU and a new quantity; CartReducer turns loading on for it.
 */
package app.cart

data class ChangeQuantity(val sku: String, val quantity: Int) : CartEvent()
