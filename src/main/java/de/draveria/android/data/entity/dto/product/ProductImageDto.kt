package de.draveria.android.data.entity.dto.product

import de.draveria.domain.entities.product.ProductImage
import com.google.gson.annotations.SerializedName

/**
 * @property imageNumber number of the image among the product's images
 * @property main marks whether this is a main image
 * @property url url of product image ready to display
 * @property zoomUrl image for full screen zoom
 *
 * All properties are mandatory for mapping.
 */
data class ProductImageDto(
    val imageNumber: Int?,
    val main: Int?,
    val url: String?,
    @field:SerializedName("zoom_url")
    val zoomUrl: String?,
) {
    /**
     * Any null field yields null. main is an Int passed through unchanged, so values other than 0
     * or 1 are not rejected. zoomUrl is read from "zoom_url".
     */
    fun map(): ProductImage? {
        if (imageNumber == null) {
            return null
        }
        if (main == null) {
            return null
        }
        if (url == null) {
            return null
        }
        if (zoomUrl == null) {
            return null
        }

        return ProductImage(
            imageNumber,
            main,
            url,
            zoomUrl
        )
    }
}
