/*
 * Binds a range filter to a two-thumb seek bar with min and max labels. The bar spans the filter's
 * own bounds, and its thumbs start at the previously chosen range. While dragging, values are
 * rounded through rangeMapper and only the labels update. When dragging ends, a range that differs
 * from the starting one is written into the shared applied-filters map, and the listener is
 * notified.
 */
package filter.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.RangeSeekBinding
import app.catalog.SearchFilter
import app.filter.FilterRangeMapper
import app.filter.FilterRangeMapper.MapperInput
import app.filter.FilterRangeMapper.MapperOutput
import com.github.guilhe.views.SeekBarRangedView
import com.callaria.android.domain.entity.AppliedFilter
import kotlin.math.floor

class RangeFilterViewHolder(
    private val binding: RangeSeekBinding,
    private val rangeMapper: FilterRangeMapper
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        filter: SearchFilter,
        filterRangeFloatValues: List<Float>,
        appliedRangeFilters: MutableMap<String, AppliedFilter>,
        rangeFilterSelectionListener: RangeFilterSelectionListener
    ) {
        binding.minLabel.text = filter.displayName

        // The lower bound is floored and the upper bound is not: a min of "12.7" becomes 12.0. A
        // missing bound falls back to 0.
        val filterMinValue = floor(filter.values[KEY_FILTER_MIN]?.toDouble() ?: 0.0).toFloat()
        val filterMaxValue = filter.values[KEY_FILTER_MAX]?.toFloat() ?: 0F

        // Uses the first and last stored values as the current selection, or the full bounds when
        // none are stored.
        val minValue = filterRangeFloatValues.firstOrNull() ?: filterMinValue
        val maxValue = filterRangeFloatValues.lastOrNull() ?: filterMaxValue

        val rangeSeekBar = binding.seekBar
        rangeSeekBar.setMinValue(filterMinValue)
        rangeSeekBar.setMaxValue(filterMaxValue)
        rangeSeekBar.selectedMinValue = minValue
        rangeSeekBar.selectedMaxValue = maxValue
        rangeSeekBar.setActionCallback(object : SeekBarRangedView.SeekBarRangedChangeCallback {
            override fun onChanging(minRangeSeekBarValue: Float, maxRangeSeekBarValue: Float) {
                val (filterMinRoundedValue, filterMaxRoundedValue) = minRangeSeekBarValue.toRounded(
                    maxRangeSeekBarValue,
                    filter
                )
                updateLabels(filterMinRoundedValue, filterMaxRoundedValue)
            }

            override fun onChanged(minRangeSeekBarValue: Float, maxRangeSeekBarValue: Float) {
                val (
                    filterMinRoundedValue,
                    filterMaxRoundedValue
                ) = minRangeSeekBarValue.toRounded(maxRangeSeekBarValue, filter)
                // The root view is treated as scrolling when it is not dirty, and no update is
                // committed then.
                val isPageScrolling = !binding.root.isDirty

                // Compares against the range the row was bound with, so releasing the thumbs on
                // the same rounded values changes nothing.
                if (!filterRangeFloatValues.isSameRangeValues(
                        listOf(filterMinRoundedValue, filterMaxRoundedValue)
                    ) &&
                    !isPageScrolling
                ) {
                    // Mutates the caller's map in place and then passes that whole map to the
                    // listener.
                    appliedRangeFilters[filter.name] =
                        AppliedFilter(
                            filter.type.type,
                            listOf(filterMinRoundedValue, filterMaxRoundedValue).map {
                                it.toString()
                            }
                        )
                    rangeFilterSelectionListener.onAppliedFiltersChanged(appliedRangeFilters)
                }
            }
        })

        updateLabels(minValue, maxValue)
    }

    private fun updateLabels(minValue: Float, maxValue: Float) {
        // Both labels are sized to the width of a five-digit number, so they do not resize as
        // values change.
        val valuesLength = "99999"
        val minimumLabelWidthPx = binding.valueLabel.paint.measureText(
            valuesLength
        ).toInt()
        binding.valueLabel.width = minimumLabelWidthPx
        binding.maxLabel.width = minimumLabelWidthPx
        // toInt truncates toward zero, so 12.9 is shown as "12".
        binding.valueLabel.text = minValue.toInt().toString()
        binding.maxLabel.text = maxValue.toInt().toString()
    }

    /**
     * Only the ends are compared: [10, 50] against [10, 50] is the same range.
     */
    private fun List<Float>.isSameRangeValues(roundedFilterValues: List<Float?>) =
        this.firstOrNull() == roundedFilterValues.firstOrNull() &&
            this.lastOrNull() == roundedFilterValues.lastOrNull()

    /**
     * The receiver is the low end and termValue is the high end of the range passed to the mapper.
     */
    private fun Float.toRounded(termValue: Float, filter: SearchFilter): MapperOutput {
        val input = MapperInput(filter, minValue = this, maxValue = termValue)
        return rangeMapper.mapRange(input)
    }

    private companion object {
        const val KEY_FILTER_MIN = "min"
        const val KEY_FILTER_MAX = "max"
    }
}
