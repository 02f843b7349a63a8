/*
 * Holds the content for a product info dialog: a title, optional text, images and the enum value
 * saying which screen element opened it. Only text and images have defaults, so every caller must
 * pass a title and a source.
 */
package de.draveria.android.dragonfly.domain.product

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Image
import java.io.Serializable

/**
 * Implements java.io.Serializable, so instances can go through Java object serialization.
 */
data class ProductInfoDialogData(
    val title: String,
    val text: String? = null,
    val images: List<AppImage> = listOf(),
    val source: ProductInfoDialogSource
) : Serializable {
    companion object {
        private val example = ProductInfoDialogData(
            "Produktdetails",
            "Unsere modulare Sofaserie LENNON ist mit ihren verschiedenen Größen und Elementen die perfekte Wohlfühlinsel für gemütliche Momente zuhause. Ihre Markenzeichen, die niedrigen Arm-und Rückenlehnen sowie ihre weiche und tiefe Sitzfläche, sind perfekt zum Loungen und Entspannen.",
            listOf(
                AppImage(Image.example1, Image.example1)
            ),
            ProductInfoDialogSource.PRODUCT_DETAILS_ACCORDION_OPTIONS
        )

        /**
         * Placeholder with blank title and text instead of null text, no images, and the source
         * fixed to the accordion options.
         */
        val empty = ProductInfoDialogData(
            "",
            "",
            listOf(),
            ProductInfoDialogSource.PRODUCT_DETAILS_ACCORDION_OPTIONS
        )
    }
}
