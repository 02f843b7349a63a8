/*
 * Positions grid content by row and column with a cell width and height, and classifies it by type
 * string and shape.
 */
package de.draveria.domain.entities.campaign

data class GridItem(
    var contentIndexRow: Int,
    var contentIndexColumn: Int,
    var contentWidth: Int,
    val contentHeight: Int,
    val contentType: String,
    val content: GridContent
) {

    @Suppress("UNCHECKED_CAST")
    fun <T : GridContent> getGenericContent(): T {
        return content as T
    }

    fun isNotCITextOnImage() = contentType != "ci_text_on_image"

    fun isProduct() = contentType in listOf("product", "hero_product")

    /**
     * Only a 2x2 item qualifies; 1x1 or 2x1 do not.
     */
    fun isSquarishItem() = contentHeight == 2 && contentHeight == contentWidth

    fun isVertical() = contentWidth < contentHeight

    companion object {
        /**
         * A 1x1 placeholder in column 0 of row index.
         */
        fun createEmptyGridItem(index: Int): GridItem {
            return GridItem(
                contentIndexRow = index,
                contentIndexColumn = 0,
                contentWidth = 1,
                contentHeight = 1,
                content = DummyGridContent(index),
                contentType = "empty"
            )
        }

    }
}
