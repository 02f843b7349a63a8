/*
 * Shows a list of brand rows mixed with letter headers (String items) and lets the user toggle
 * brands on and off by id. setValues replaces the selection, merges the per-brand values and
 * re-filters the items already shown; setBrands re-filters a fresh list against the merged values.
 * Both go through applyBrands, which rebuilds items and redraws the list. Taps update
 * selectedBrands, and callers read it back through getSelectedBrands.
 */
package filter.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding2
import app.binding2.TitleRowBinding
import app.brands.Brand as Brand2
import app.ui.brands.BrandHeaderViewHolder
import com.callaria.android.base.groupBrandsByInitial
import com.callaria.android.product.plp.filter.SelectionViewHolder
import de.draveria.shared.layoutInflater
import de.draveria.shared.replaceAll

class BrandAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both Brand2 rows and String headers, and getItemViewType chooses the row kind from
     * each element's runtime type.
     */
    private val items = arrayListOf<Any>()

    private val values = mutableMapOf<String, String>()

    private val selectedBrands = arrayListOf<String>()

    private fun toggleSelection(position: Int) {
        val brandId = (items[position] as? Brand2)?.id.orEmpty()
        if (selectedBrands.contains(brandId)) {
            selectedBrands.remove(brandId)
        } else {
            selectedBrands.add(brandId)
        }
        notifyItemChanged(position)
    }

    private fun applyBrands(newBrands: List<Any>, values: Map<String, String>) {
        // With values present, only brands whose id is a key of values are kept, and the result is
        // regrouped. For example, values {"a1" to "3"} with brands a1 and b2 leaves only a1. With
        // no values, the list is shown unfiltered, headers included.
        val allowedBrands = if (values.isNotEmpty()) groupBrandsByInitial(newBrands
            .filterIsInstance<Brand2>()
            .filter { values.containsKey(it.id) })
        else newBrands

        items.replaceAll(allowedBrands)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so the caller sees later toggles without calling again.
     */
    fun getSelectedBrands(): List<String> = selectedBrands

    fun setValues(values: Map<String, String>, preSelectedBrands: List<String>?) {
        // The selection is replaced outright, but values are merged: keys from earlier calls stay
        // and the same key is overwritten.
        selectedBrands.replaceAll(preSelectedBrands.orEmpty())
        this.values += values
        // Re-applies the current items; filterIsInstance drops their old headers before they are
        // regrouped.
        applyBrands(items, this.values)
    }

    fun setBrands(newBrands: List<Any>) {
        applyBrands(newBrands, values)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is String -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_BRAND
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectionViewHolder) {
            // This cast holds only because brand holders are created solely for non-String items.
            val brand = items[position] as Brand2

            holder.itemView.setOnClickListener {
                // The position is read when the tap happens, so it stays correct if rows have
                // shifted since binding.
                toggleSelection(holder.adapterPosition)
            }

            holder.bind(
                brand.name,
                values[brand.id] ?: "",
                selectedBrands.contains(brand.id)
            )
        } else if (holder is BrandHeaderViewHolder) {
            val letter = items[position] as String
            holder.bindLetter(letter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_BRAND) {
            val binding = ImageTextBinding2.inflate(parent.layoutInflater(), parent, false)
            SelectionViewHolder(binding)
        } else {
            val binding = TitleRowBinding.inflate(parent.layoutInflater(), parent, false)
            BrandHeaderViewHolder(binding)
        }
    }

    private companion object {

        const val VIEW_TYPE_HEADER = 1

        const val VIEW_TYPE_BRAND = 2
    }
}
