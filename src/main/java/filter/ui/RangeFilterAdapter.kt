/*
 * Shows one range seek row for each SearchFilter. updateFilters copies in both the filter list and
 * the applied filters, keyed by filter name, and then redraws every row. On bind, the applied
 * values for a filter are looked up by its name and converted to floats. The holder also receives
 * the adapter's own map and the listener.
 */
package filter.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RangeSeekBinding
import app.catalog.SearchFilter
import app.filter.FilterRangeMapper
import com.callaria.android.domain.entity.AppliedFilter
import de.draveria.shared.replaceAll

internal class RangeFilterAdapter(
    private val rangeSelectionListener: RangeFilterSelectionListener,
    private val filterRangeMapper: FilterRangeMapper
) :
    RecyclerView.Adapter<RangeFilterViewHolder>() {
    private val rangeFilters: MutableList<SearchFilter> = mutableListOf()
    private val appliedFilters: MutableMap<String, AppliedFilter> = mutableMapOf()

    override fun onBindViewHolder(holder: RangeFilterViewHolder, position: Int) {
        val rangeFilter = rangeFilters[holder.adapterPosition]
        // A filter with no applied entry binds with an empty list, so its row shows no applied
        // values.
        val values = appliedFilters[rangeFilter.name]?.values?.map { it.toFloat() } ?: emptyList()
        // The adapter's own map instance is passed, so the holder sees the same object that
        // updateFilters later clears and refills.
        holder.bind(
            rangeFilter,
            values,
            appliedFilters,
            rangeSelectionListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangeFilterViewHolder {
        return RangeFilterViewHolder(
            RangeSeekBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            filterRangeMapper
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateFilters(rangeFilters: List<SearchFilter>, appliedFilters: Map<String, AppliedFilter>) {
        // Clears and refills the adapter's own map instead of keeping the caller's map, so later
        // changes the caller makes to that map do not reach the rows.
        this.appliedFilters.clear()
        this.appliedFilters.putAll(appliedFilters)
        this.rangeFilters.replaceAll(rangeFilters)
        // The whole data set is replaced, so every row is redrawn and no item-level change events
        // are computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rangeFilters.size

}
