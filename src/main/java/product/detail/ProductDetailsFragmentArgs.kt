/*
 * Rebuilds the product detail screen's navigation arguments from a Bundle. Seven keys are checked
 * in a fixed order and each must be present, though any stored value may be null. The first absent
 * key aborts with an IllegalArgumentException that names it. String arguments are read with
 * getString, and the product is read as the raw Bundle value cast to ProductParcel.
 */
package product.detail

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import de.draveria.android.product.ProductParcel
import java.io.Serializable

/**
 * Every field is nullable because fromBundle accepts a null value under any present key.
 */
data class ProductDetailsFragmentArgs(
    val productSku: String?,
    val campaignSlug: String?,
    val urlKey: String?,
    val campaignName: String?,
    val campaignEndDate: String?,
    val campaignNewsletterSlug: String?,
    val product: ProductParcel?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): ProductDetailsFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel ProductParcel with the app's
            // classes when the product is read.
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            // Presence is checked, not the value: a key mapped to null passes and yields a null
            // field, while an absent key throws.
            if (!bundle.containsKey("productSku")) {
                throw IllegalArgumentException("Required argument \"productSku\" is missing and does not have an android:defaultValue")
            } else {
                val productSku = bundle.getString("productSku")
                if (!bundle.containsKey("campaignSlug")) {
                    throw IllegalArgumentException("Required argument \"campaignSlug\" is missing and does not have an android:defaultValue")
                } else {
                    val campaignSlug = bundle.getString("campaignSlug")
                    if (!bundle.containsKey("urlKey")) {
                        throw IllegalArgumentException("Required argument \"urlKey\" is missing and does not have an android:defaultValue")
                    } else {
                        val urlKey = bundle.getString("urlKey")
                        if (!bundle.containsKey("campaignName")) {
                            throw IllegalArgumentException("Required argument \"campaignName\" is missing and does not have an android:defaultValue")
                        } else {
                            val campaignName = bundle.getString("campaignName")
                            if (!bundle.containsKey("campaignEndDate")) {
                                throw IllegalArgumentException("Required argument \"campaignEndDate\" is missing and does not have an android:defaultValue")
                            } else {
                                val campaignEndDate = bundle.getString("campaignEndDate")
                                if (!bundle.containsKey("campaignNewsletterSlug")) {
                                    throw IllegalArgumentException("Required argument \"campaignNewsletterSlug\" is missing and does not have an android:defaultValue")
                                } else {
                                    val campaignNewsletterSlug = bundle.getString("campaignNewsletterSlug")
                                    // The product key is checked like the others; the type check
                                    // that follows tests the ProductParcel class itself, so its
                                    // outcome does not depend on what the Bundle holds.
                                    if (!bundle.containsKey("product")) {
                                        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
                                    } else if (!Parcelable::class.java.isAssignableFrom(ProductParcel::class.java) &&
                                        !Serializable::class.java.isAssignableFrom(ProductParcel::class.java)
                                    ) {
                                        throw UnsupportedOperationException(ProductParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                    } else {
                                        // A value of another type under this key makes the cast
                                        // throw ClassCastException; a null value gives a null
                                        // product.
                                        val product = bundle.get("product") as ProductParcel?

                                        return ProductDetailsFragmentArgs(
                                            productSku,
                                            campaignSlug,
                                            urlKey,
                                            campaignName,
                                            campaignEndDate,
                                            campaignNewsletterSlug,
                                            product
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
