/*
 * Holds the optional navigation arguments for the product details screen: a parcelled product, a
 * sku and a URL. fromBundle reads each key only when it is present and leaves absent keys as null.
 */
package app.product.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.callaria.android.product.ProductParcel
import java.io.Serializable

public data class ProductDetailsFragmentArgs(
    public val pdpProduct: ProductParcel? = null,
    public val pdpSku: String? = null,
    public val pdpUrl: String? = null
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            // Points the bundle at this class's loader so that ProductParcel can be rebuilt from
            // the bundle.
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            val __pdpProduct : ProductParcel?
            if (bundle.containsKey("pdpProduct")) {
                // This checks the ProductParcel class itself, so it gives the same result on every
                // call. The exception is thrown only if that type is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ProductParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductParcel::class.java)) {
                    __pdpProduct = bundle.get("pdpProduct") as ProductParcel?
                } else {
                    throw UnsupportedOperationException(ProductParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pdpProduct = null
            }
            val __pdpSku : String?
            if (bundle.containsKey("pdpSku")) {
                // A key that is present but mapped to null also gives null here.
                __pdpSku = bundle.getString("pdpSku")
            } else {
                __pdpSku = null
            }
            val __pdpUrl : String?
            if (bundle.containsKey("pdpUrl")) {
                __pdpUrl = bundle.getString("pdpUrl")
            } else {
                __pdpUrl = null
            }
            return ProductDetailsFragmentArgs(__pdpProduct, __pdpSku, __pdpUrl)
        }
    }
}
