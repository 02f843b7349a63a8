/*
 * Shows SelectionItem rows in a RecyclerView and marks as selected every row whose label equals
 * the value given to updateItems. Rows are compared by full data-class equality, so an edited item
 * counts as a removal plus an insertion. Each view holder reports clicks straight to the listener
 * passed here, and the listener receives only the adapter position.
 */
package de.draveria.shared.view

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import databinding.SelectionItemBinding
import de.draveria.shared.layoutInflater
import de.draveria.shared.view.SelectionDialog.SelectionItem

class SelectionAdapter(
    private val onItemSelectedListener: OnItemSelectedListener
) : ListAdapter<SelectionItem, SelectionViewHolder>(DIFF_CALLBACK) {

    /**
     * Set in updateItems before submitList, so rows bound for the new list are compared against
     * the new value.
     */
    private var selectedValue: String? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectionItem>() {

            override fun areItemsTheSame(oldItem: SelectionItem, newItem: SelectionItem) = oldItem == newItem

            override fun areContentsTheSame(oldItem: SelectionItem, newItem: SelectionItem) = oldItem == newItem

        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        // Selection is matched by label, so items that share a label all show as selected.
        getItem(position).let { item ->
            holder.bind(item, item.label == selectedValue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder =
        SelectionViewHolder(SelectionItemBinding.inflate(parent.layoutInflater, parent, false), onItemSelectedListener)

    fun updateItems(items: List<SelectionItem>, selected: String?) {
        selectedValue = selected
        submitList(items)
    }
}
