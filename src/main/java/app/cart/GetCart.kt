/*
 * Event requesting the cart with a restore flag; CartReducer turns loading on for it.
 */
package app.cart

data class GetCart(val restore: Boolean) : CartEvent()
