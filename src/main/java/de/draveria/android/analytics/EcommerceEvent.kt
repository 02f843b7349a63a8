/*
 * Builds an analytics event whose bundle carries ecommerce data: checkout progress, product
 * details, a purchase or a product list. Each add method writes its event-level keys into the
 * inherited bundle, turns its products into item bundles, appends them to one shared list and puts
 * that list under "items" again before returning the event for chaining. Calling several add
 * methods on one instance therefore merges their items into a single list.
 */
package de.draveria.android.analytics

import android.os.Bundle
import de.draveria.domain.analytics.CheckoutProgress
import de.draveria.domain.analytics.ProductDetailsEcommerce
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.cart.CartItem

class EcommerceEvent(override val eventName: String) : Event(eventName) {

    private val itemsKey = "items"
    /**
     * Collects item bundles across every add call on this instance and is never cleared, so items
     * accumulate.
     */
    private val bundles = ArrayList<Bundle>()

    /**
     * The cart item's campaign value is sent under "item_category".
     */
    private fun cartItemToBundle(cartItem: CartItem): Bundle {
        val itemBundle = Bundle()

        itemBundle.putString("item_id", cartItem.sku)
        itemBundle.putString("item_name", cartItem.name)

        // The price arrives as a string: "12.5" becomes 12.5, while an unparsable value such as
        // "abc" is sent as 0.0.
        itemBundle.putDouble("price", cartItem.price.toDoubleOrNull() ?: 0.0)
        itemBundle.putString("item_category", cartItem.campaign)
        itemBundle.putInt("quantity", cartItem.quantity)
        return itemBundle
    }

    fun addCheckoutProgress(checkoutProgress: CheckoutProgress): EcommerceEvent {
        bundle.apply {
            putInt("checkout_step", checkoutProgress.step)
            // The coupon and payment option keys are written only when present, so absent values
            // leave the keys out.
            checkoutProgress.coupon?.let {
                putString("coupon", it)
            }
            checkoutProgress.paymentOptions?.let {
                putString("checkout_option", it)
            }
        }

        for (product in checkoutProgress.products) {
            bundles.add(cartItemToBundle(product))
        }

        // Putting the list again after the loop keeps "items" holding every item, including those
        // from earlier calls.
        bundle.putParcelableArrayList(itemsKey, bundles)

        return this
    }

    fun addProductDetails(productDetailsEcommerce: ProductDetailsEcommerce): EcommerceEvent {
        val productBundle = Bundle()
        productBundle.putString("item_id", productDetailsEcommerce.id)
        productBundle.putString("item_name", productDetailsEcommerce.name)
        productBundle.putInt("quantity", productDetailsEcommerce.quantity)
        productBundle.putString("currency", productDetailsEcommerce.currency)
        productBundle.putDouble("price", productDetailsEcommerce.price ?: 0.0)
        productDetailsEcommerce.category?.let {
            productBundle.putString("item_category", it)
        }
        bundles.add(productBundle)
        bundle.putParcelableArrayList(itemsKey, bundles)
        return this
    }

    fun addPurchase(purchase: Purchase, currency: String): EcommerceEvent {
        bundle.apply {
            putString("transaction_id", purchase.orderId)
            putString("affiliation", purchase.userId)
            // A null or unparsable tax or shipping value is sent as 0.0, and an unparsable total
            // is sent as 0.0 as well.
            putDouble("value", purchase.total.toDoubleOrNull() ?: 0.0)
            putDouble("tax", purchase.tax?.toDoubleOrNull() ?: 0.0)
            putDouble("shipping", purchase.shipping?.toDoubleOrNull() ?: 0.0)
            purchase.coupon?.let {
                putString("coupon", it)
            }
            putString("currency", currency)
        }

        for (product in purchase.products) {
            bundles.add(cartItemToBundle(product))
        }

        bundle.putParcelableArrayList(itemsKey, bundles)

        return this
    }

    fun addProductList(products: List<ProductDetailsEcommerce>): Event {
        products.forEachIndexed { index, product ->
            val productBundle = Bundle()

            // The index starts at 0 and counts positions in the list passed here, not among all
            // accumulated items.
            productBundle.putInt("index", index)
            productBundle.putString("item_id", product.id)
            productBundle.putString("item_name", product.name)
            productBundle.putDouble("price", product.price ?: 0.0)
            productBundle.putString("currency", product.currency)
            product.brand?.let { productBundle.putString("item_brand", it) }
            product.category?.let { productBundle.putString("item_category", it) }
            bundles.add(productBundle)
        }
        bundle.putParcelableArrayList(itemsKey, bundles)
        return this
    }
}
