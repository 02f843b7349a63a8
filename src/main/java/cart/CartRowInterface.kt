/*
 * Callbacks for cart rows: opening an item, changing its quantity, removing it by position.
 */
package cart

interface CartRowInterface {
    fun onItemClick(sku: String, campaignSlug: String?)
    fun onQuantityChanged(sku: String, quantity: Int)
    fun onItemRemoved(position: Int)
}
