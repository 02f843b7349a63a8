/*
 * Extends the analytics bundle with ecommerce data: checkout progress, a single product's details,
 * or a purchase. Each add method writes its own fields into the inherited bundle, appends item
 * bundles to one shared list, and then stores the whole list under the items key. Because the list
 * lives across calls, combining add methods on one instance accumulates items. For example, two
 * checkout products followed by a one-product purchase leave three items.
 */
package analytics3

import android.os.Bundle
import app.tracking.CheckoutProgress
import app.tracking.ProductDetailsEcommerce
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.cart.CartItem

/**
 * Utility class to easily set ecommerce params on a Bundle.
 */
class EcommerceEventBundle(
    override val eventName: String
) : AnalyticsEventBundle(eventName) {

    private val itemsKey = "items"
    /**
     * Shared by every add method and never cleared, so repeated calls grow the list rather than
     * replace it.
     */
    private var items: ArrayList<Bundle> = ArrayList()

    fun addCheckoutProgress(checkoutProgress: CheckoutProgress): EcommerceEventBundle {
        bundle.apply {
            putInt("checkout_step", checkoutProgress.step)

            checkoutProgress.coupon?.let {
                bundle.putString("coupon", it)
            }

            checkoutProgress.paymentOptions?.let {
                bundle.putString("checkout_option", it)
            }

            checkoutProgress.products.forEach { product ->
                items.add(product.toItemBundle())
            }
            // The full list is stored again after each append, so the bundle holds every item
            // added so far.
            bundle.putParcelableArrayList(itemsKey, items)
        }
        return this
    }

    fun addProductDetails(productDetailsEcommerce: ProductDetailsEcommerce): EcommerceEventBundle {
        bundle.apply {
            val productBundle = Bundle().apply {
                putString("item_id", productDetailsEcommerce.id)
                putString("item_name", productDetailsEcommerce.name)
                putInt("quantity", productDetailsEcommerce.quantity)
                putString("currency", productDetailsEcommerce.currency)
                // A missing price is sent as 0.0 rather than left out.
                putDouble("price", productDetailsEcommerce.price ?: 0.0)

                productDetailsEcommerce.category?.run {
                    putString("item_category", this)
                }
            }

            items.add(productBundle)
            putParcelableArrayList(itemsKey, items)
        }
        return this
    }

    fun addPurchase(purchase: Purchase, currency: String): EcommerceEventBundle {
        bundle.apply {
            putString("transaction_id", purchase.orderId)
            // The affiliation key carries the purchase's user id.
            putString("affiliation", purchase.userId)
            // Amounts arrive as strings, and any that is absent or unparsable becomes 0.0. For
            // example, a tax of "1.90" becomes 1.9.
            putDouble("value", purchase.total.toDoubleOrNull() ?: 0.0)
            putDouble("tax", purchase.tax?.toDoubleOrNull() ?: 0.0)
            putDouble("shipping", purchase.shipping?.toDoubleOrNull() ?: 0.0)

            purchase.coupon?.let {
                bundle.putString("coupon", it)
            }
            putString("currency", currency)

            purchase.products.forEach { product ->
                items.add(product.toItemBundle())
            }
            bundle.putParcelableArrayList(itemsKey, items)
        }
        return this
    }

    /**
     * Builds one item bundle per cart line. An unparsable price string becomes 0.0, and
     * item_category is filled from the campaign field.
     */
    private fun CartItem.toItemBundle(): Bundle {
        return Bundle().apply {
            putString("item_id", sku)
            putString("item_name", name)
            putDouble("price", price.toDoubleOrNull() ?: 0.0)
            putString("item_category", campaign)
            putInt("quantity", quantity)
        }
    }
}
