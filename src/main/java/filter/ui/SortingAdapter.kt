/*
 * Radio-style list of sort options. setSortingOptions stores the options and the current choice,
 * using score_product_boost desc when no choice is given. A row counts as selected when both its
 * name and its order match the current choice. Clicking an unselected row stores the new choice,
 * reports it to the listener and redraws; clicking the selected row does nothing.
 */
package filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioButtonBinding
import app.catalog.AppliedSorting
import app.catalog.Sorting as Sorting2
import de.draveria.shared.replaceAll

internal class SortingAdapter(
    private val sortingSelectionListener: SortingSelectionListener
) : RecyclerView.Adapter<SortingViewHolder>() {

    /**
     * Used only when setSortingOptions receives a null selection. If no option has this name and
     * order, no row appears selected.
     */
    private val defaultSorting = AppliedSorting("score_product_boost", "desc")
    private var selectedSorting: AppliedSorting? = null
    private val sortingTypes: MutableList<Sorting2> = mutableListOf()

    /**
     * The range check comes first, so an out-of-range position returns false instead of indexing
     * past the list.
     */
    private fun isSelected(position: Int): Boolean {
        return (position in 0 until itemCount) &&
                selectedSorting?.name == sortingTypes[position].name &&
                selectedSorting?.order == sortingTypes[position].order
    }

    private fun onItemClicked(position: Int, view: View) {
        selectSorting(position)
    }

    private fun selectSorting(position: Int) {
        // Repeated clicks on the current choice do not notify the listener again.
        if (!isSelected(position)) {
            val appliedSorting =
                AppliedSorting(sortingTypes[position].name, sortingTypes[position].order)
            selectedSorting = appliedSorting
            sortingSelectionListener.onSortingSelected(appliedSorting)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        holder.bind(sortingTypes[position], isSelected(position))
        // The listener captures the position from this bind; the full redraw after each change
        // rebinds every row with fresh positions.
        holder.itemView.setOnClickListener {
            onItemClicked(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder =
        SortingViewHolder(RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun setSortingOptions(sortingTypes: List<Sorting2>, selectedSorting: AppliedSorting?) {
        // A null selection falls back to the default, so after this call selectedSorting is never
        // null.
        this.selectedSorting = selectedSorting ?: defaultSorting
        this.sortingTypes.replaceAll(sortingTypes)
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = sortingTypes.size

}
