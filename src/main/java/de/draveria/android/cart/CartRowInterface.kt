/*
 * Callbacks a cart row reports to its host: quantity changes, removals and actions.
 */
package de.draveria.android.cart

interface CartRowInterface {
    fun onQuantityChanged(id: String, quantity: Int)

    fun onItemRemoved(position: Int)

    fun onCartItemAction(action: String, id: String)
}
