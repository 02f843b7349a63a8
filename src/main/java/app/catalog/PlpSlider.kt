/*
 * A PlpItem holding titled slider items and an integer row position.
 */
package app.catalog

data class PlpSlider(
    val title: String,
    val positionAfterProductRows: Int,
    val plpSliderItems: List<PlpSliderItem>,
): PlpItem()
