/*
 * Binds one SelectionItem into a row: it sets the selected state, disables rows that cannot be
 * selected, and shows the warning text only when one is present.
 */
package de.draveria.shared.view

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.SelectionItemBinding
import de.draveria.shared.setDebouncedClickListener

class SelectionViewHolder(
    private val binding: SelectionItemBinding,
    onItemSelectedListener: SelectionAdapter.OnItemSelectedListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.selectionRoot.setDebouncedClickListener {
            // Read at click time, so the index follows list changes; it is NO_POSITION (-1) while
            // the row is being removed.
            onItemSelectedListener.onItemSelected(bindingAdapterPosition)
        }
    }

    fun bind(
        item: SelectionDialog.SelectionItem,
        isSelected: Boolean
    ) = with(binding) {
        selectionRoot.isSelected = isSelected
        selectionRoot.isEnabled = item.isSelectable

        label.text = item.label
        warningLabel.run {
            text = item.warningLabel ?: ""
            isVisible = item.warningLabel != null
        }
    }
}
