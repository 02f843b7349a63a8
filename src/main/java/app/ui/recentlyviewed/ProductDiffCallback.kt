/*
 * Tells DiffUtil how two recently viewed lists differ. Items count as the same product when their
 * SKUs match, and as unchanged only when they are fully equal, so an edited product with the same
 * SKU is reported as a change.
 */
package app.ui.recentlyviewed

import androidx.recyclerview.widget.DiffUtil
import de.draveria.domain.entities.product.RecentlyViewedProduct

class ProductDiffCallback(
    private val oldItems: List<RecentlyViewedProduct>,
    private val newItems: List<RecentlyViewedProduct>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].sku == newItems[newItemPosition].sku

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
