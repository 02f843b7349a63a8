/*
 * An AppStartSection of bubble slider items that is empty when the bubble list is empty.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class CategoryBubblesSliderSection(
    override val id: String,
    val bubbles: List<HomeSliderItem>,
) : AppStartSection(id) {
    override fun isEmpty(): Boolean = bubbles.isEmpty()
}
