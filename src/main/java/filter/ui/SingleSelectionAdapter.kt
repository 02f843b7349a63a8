/*
 * Single-choice selection list built on SelectionAdapter. applySelection loads entries and any
 * number of preselected keys. A click either clears the clicked key, if it is selected, or makes
 * it the only selected key. Every change redraws all rows.
 */
package filter.ui

import android.view.View
import com.callaria.android.product.plp.filter.SelectionViewHolder
import de.draveria.shared.replaceAll

internal class SingleSelectionAdapter : SelectionAdapter() {

    private val selectedKeys: MutableList<String> = mutableListOf()

    private fun isSelected(position: Int): Boolean {
        return getSelectedKeys().contains(items[position].key)
    }

    private fun onItemClicked(
        viewHolder: SelectionViewHolder,
        view: View
    ) {
        toggleSelection(viewHolder.layoutPosition)
    }

    override fun applySelection(
        vMap: Map<String, String>,
        selectedKeys: List<String>?
    ) {
        // A null list of keys becomes an empty selection; the keys are not checked against the
        // entries.
        this.selectedKeys.replaceAll(selectedKeys.orEmpty())
        items.replaceAll(vMap.entries)
        notifyDataSetChanged()
    }

    override fun getSelectedKeys(): List<String> =
        selectedKeys

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val item = items[holder.adapterPosition]
        // The listener reads layoutPosition at click time, not the position from binding.
        holder.itemView.setOnClickListener {
            onItemClicked(holder, it)
        }
        val selected = isSelected(holder.adapterPosition)
        holder.bind(item.key, item.value, selected)
    }


    /**
     * Example: with ["a"] selected, clicking "b" leaves ["b"], and clicking "b" again leaves an
     * empty selection.
     */
    fun toggleSelection(position: Int) {
        val item = items[position]
        if (isSelected(position)) {
            selectedKeys.remove(item.key)
        } else {
            selectedKeys.clear()
            selectedKeys.add(item.key)
        }
        // Every row is redrawn because the row that lost its selection must also update.
        notifyDataSetChanged()
    }
}
