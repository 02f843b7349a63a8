package de.draveria.android.product

import de.draveria.domain.entities.product.TwoMHObject

/**
 * Tracks and shows the two-man handling overlay, if the item has one.
 */
internal class ShowTwoManHandlingOverlay(
    private val item: TwoMHObject,
    private val fragment: ProductDetailsFragment,
    private val list: List<TwoMHObject>
) : () -> Unit? {
    /**
     * Returns null and does nothing when the item has no overlay, and shows the whole list rather
     * than only this item.
     */
    override fun invoke(): Unit? = item.overlay?.let {
        // A null SKU is tracked as an empty string.
        fragment.tracker.trackTwoManHandlingClick(fragment.productSku ?: "")
        fragment.showTwoManHandlingOverlay(list)
    }
}
