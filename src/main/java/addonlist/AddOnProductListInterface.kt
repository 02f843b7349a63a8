/*
 * Callbacks that an add-on product row uses to report quantity changes, add-to-cart taps, product
 * clicks and datasheet or energy chart links.
 */
package addonlist

import android.widget.Button
import app.catalog.SimpleProduct

interface AddOnProductListInterface {
    fun onQuantityChanged(availableQuantity: Int, currentQuantity: Int, position: Int)
    fun onAddToCart(simple: SimpleProduct, quantity: Int, addToCartButton: Button)
    fun onProductClick(simpleSku: String)
    fun onEnergyChartClick(energyEfficiencyChartUrl: String)
    fun onDataSheetClick(dataSheetUrl: String)
}
