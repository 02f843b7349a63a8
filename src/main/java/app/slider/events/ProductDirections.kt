/*
 * Wraps NavigationDirections to build directions from a look URL or from a product parcel, SKU or
 * URL.
 */
package app.slider.events

import androidx.navigation.NavDirections
import app.nav.NavigationDirections
import com.callaria.android.product.ProductParcel

class ProductDirections {

    companion object {
        fun fromLookUrl(lookUrl: String): NavDirections = NavigationDirections.ldpAction(lookUrl)

        /**
         * All three arguments default to null and are passed through as given, so callers supply
         * whichever they have.
         */
        fun fromProduct(
            pdpProduct: ProductParcel? = null,
            pdpSku: String? = null,
            pdpUrl: String? = null
        ): NavDirections = NavigationDirections.pdpAction(pdpProduct, pdpSku, pdpUrl)
    }
}
