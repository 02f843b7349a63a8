/*
 * Shows product sizes as two-column rows and marks the row whose productSize equals a stored key
 * as selected. Callers pass the items and the key together through submitItems. It keeps the key,
 * rebinds the shown rows when the key changes, and hands a filtered list to the diff. Each bind
 * compares the row's productSize with the key and passes the holder the row position and the click
 * callback.
 */
package de.draveria.android.view.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.core.mvi.hasText
import app.ui.binding.TwoTextBinding
import de.draveria.android.view.selection.SelectionProductSizeDialogFragment.ProductSizeSelectionItem
import de.draveria.shared.layoutInflater
class ProductSizeAdapter(
    private val onItemSelected: (itemPos: Int) -> Unit
) : ListAdapter<ProductSizeSelectionItem, SelectionViewHolderTwoColumns>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same size by productSize alone. Their contents match only when all
         * four data class fields are equal, so a change in price or stock rebinds that row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductSizeSelectionItem>() {

            override fun areItemsTheSame(
                oldItem: ProductSizeSelectionItem,
                newItem: ProductSizeSelectionItem
            ): Boolean {
                return oldItem.productSize == newItem.productSize
            }

            override fun areContentsTheSame(
                oldItem: ProductSizeSelectionItem,
                newItem: ProductSizeSelectionItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var selectedKey: String? = null

    override fun onBindViewHolder(holder: SelectionViewHolderTwoColumns, position: Int) {
        val product = getItem(position)
        holder.bind(
            item = product,
            itemPos = position,
            isSelected = (product.productSize == selectedKey),
            onItemSelected = onItemSelected
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectionViewHolderTwoColumns {
        return SelectionViewHolderTwoColumns(
            binding = TwoTextBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    fun submitItems(
        items: List<ProductSizeSelectionItem>,
        selected: String?
    ) {
        // The key is stored before submitting so rows bound from the new list use it. Rows compare
        // productSize to it, not positions. A changed key rebinds the rows already shown, which the
        // diff leaves alone when the items are the same.
        val selectionChanged = selectedKey != selected
        selectedKey = selected
        if (selectionChanged) notifyItemRangeChanged(0, itemCount)
        // Items failing hasText are dropped here, so positions later passed to onItemSelected
        // count only the kept rows.
        submitList(items.filter { it.productSize.hasText })
    }

}
