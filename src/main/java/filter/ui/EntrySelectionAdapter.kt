/*
 * Shows a map's entries as selectable rows and tracks the chosen entries by key. applySelection
 * replaces both the selected keys and the rows, then redraws everything. A tap toggles the entry's
 * key and redraws only that row.
 */
package filter.ui

import com.callaria.android.product.plp.filter.SelectionViewHolder
import de.draveria.shared.replaceAll

internal class EntrySelectionAdapter : SelectionAdapter() {

    private val selectedKeys = arrayListOf<String>()

    override fun getSelectedKeys() = selectedKeys

    override fun applySelection(vMap: Map<String, String>, list: List<String>?) {
        selectedKeys.replaceAll(list ?: emptyList())
        // Rows keep the map's iteration order.
        items.replaceAll(vMap.entries)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val entry = items[holder.adapterPosition]

        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it reflects the row's current layout place.
            toggleSelection(holder.layoutPosition)
        }

        holder.bind(
            entry.key,
            entry.value,
            selectedKeys.contains(items[position].key)
        )
    }

    fun toggleSelection(position: Int) {
        val entry = items[position]
        // Selection is tracked by key, so duplicate keys cannot be added.
        if (selectedKeys.contains(entry.key)) {
            selectedKeys.remove(entry.key)
        } else {
            selectedKeys.add(entry.key)
        }
        notifyItemChanged(position)
    }
}
