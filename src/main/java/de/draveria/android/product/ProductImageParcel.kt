/*
 * Parcelable copy of a ProductImage holding its image number, main value, URL and zoom URL, so it
 * can be placed in a Bundle. fromProductImage and toProductImage convert field by field in either
 * direction.
 */
package de.draveria.android.product

import android.os.Parcelable
import de.draveria.domain.entities.product.ProductImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductImageParcel(
    private val imageNumber: Int,
    private val main: Int,
    private val url: String,
    private val zoomUrl: String
) : Parcelable {
    /**
     * The arguments are positional, so their order must match ProductImage's constructor.
     */
    fun toProductImage() = ProductImage(
        imageNumber,
        main,
        url,
        zoomUrl
    )

    companion object {
        // Named arguments make the order here independent of the parcel's declaration order.
        fun fromProductImage(productImage: ProductImage): ProductImageParcel = with(productImage) {
            ProductImageParcel(
                url = url,
                zoomUrl = zoomUrl,
                imageNumber = imageNumber,
                main = main
            )
        }
    }
}
