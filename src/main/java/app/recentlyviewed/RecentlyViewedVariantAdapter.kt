/*
 * Shows recently viewed product variants as two-column selectable rows, inflating one two-text
 * binding per holder and passing each row's position to the selection callback when it is bound.
 */
package app.recentlyviewed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.ui.binding.TwoTextBinding
import de.draveria.android.view.selection.SelectionViewHolderTwoColumns
import de.draveria.domain.entities.product.RecentlyViewedProductVariant
import de.draveria.shared.layoutInflater

internal class RecentlyViewedVariantAdapter(
    private val onItemSelected: (Int) -> Unit
) : BaseListAdapter<RecentlyViewedProductVariant, SelectionViewHolderTwoColumns>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: SelectionViewHolderTwoColumns, position: Int) {
        // getItemOrNull is forced with !!, so binding a position that has no item throws a
        // NullPointerException instead of leaving the row blank.
        getItemOrNull(position)!!.let { variant ->
            holder.bindRecentlyViewed(variant, position, onItemSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolderTwoColumns {
        // attachToRoot is false because RecyclerView attaches the returned holder's view itself.
        val binding = TwoTextBinding.inflate(parent.layoutInflater, parent, false)
        return SelectionViewHolderTwoColumns(binding)
    }

    companion object {
        /**
         * areItemsTheSame matches variants only by simpleSku, while areContentsTheSame compares
         * every field, so a changed variant with the same simpleSku is still the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecentlyViewedProductVariant>() {
            override fun areContentsTheSame(
                oldItem: RecentlyViewedProductVariant,
                newItem: RecentlyViewedProductVariant,
            ): Boolean = oldItem == newItem

            // Because only simpleSku is matched here, DiffUtil rebinds a changed variant's row in
            // place instead of removing it and inserting a new one.
            override fun areItemsTheSame(
                oldItem: RecentlyViewedProductVariant,
                newItem: RecentlyViewedProductVariant,
            ): Boolean = oldItem.simpleSku == newItem.simpleSku
        }
    }
}
