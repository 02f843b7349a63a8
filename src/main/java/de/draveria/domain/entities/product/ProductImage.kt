/*
 * Describes one product image by two integers and two URLs, with a factory that needs only the
 * zoom URL.
 */
package de.draveria.domain.entities.product

data class ProductImage(val imageNumber: Int, val main: Int, val url: String, val zoomUrl: String) {
    companion object {
        @JvmStatic
        fun fromZoomUrl(zoomUrl : String) : ProductImage {
            // Only zoomUrl carries a real value here; both integers are 0.
            return ProductImage(0, 0, "", zoomUrl)
        }
    }
}
