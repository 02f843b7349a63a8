/*
 * Binds one search filter row: a title plus a one-line summary of selected values that fits the
 * subtitle's width. The summary is built after layout, because it needs the measured width. Values
 * that do not fit are replaced by a "+n" count.
 */
package filter.ui

import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextsBinding
import app.catalog.SearchFilter

class FilterViewHolder(
    private val binding: ImageTextsBinding,
    filterSelectionListener: FilterSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var filter: SearchFilter

    init {
        // filter is lateinit, so a tap before bind would throw
        // UninitializedPropertyAccessException.
        itemView.setOnClickListener {
            filterSelectionListener.onFilterSelected(filter.type, filter.name)
        }
    }

    fun bind(flr: SearchFilter, selectedValues: List<String>?) {
        filter = flr
        binding.titleView.text = flr.displayName
        val textView = binding.subtitleView
        // Waits for the pre-draw pass so the subtitle width is known before the text is measured.
        textView.doOnPreDraw { updateSelectionText(textView, selectedValues) }
    }

    private fun updateSelectionText(
        filterSelectionTextView: TextView,
        selectedValues: List<String>?
    ) {
        if (selectedValues.isNullOrEmpty()) {
            filterSelectionTextView.text = ""
        } else {
            val selectedValuesCount = selectedValues.size
            val maxSize = filterSelectionTextView.width
            val validValues = arrayListOf<String>()

            // Keep adding values while there is still room for the widest overflow suffix
            for (value in selectedValues) {
                validValues.add(value)
                val measuredText =
                    StringBuilder().append(validValues.joinToString(separator = ", ", prefix = "("))
                        .append(", +99)").toString()
                if (filterSelectionTextView.paint.measureText(measuredText) > maxSize) {
                    // Drops the value that overflowed. The loop stops at the first overflow, so
                    // later values are never tried.
                    validValues.remove(value);
                    break
                }
            }

            // With values [A, B, C], where only "(A, B, +99)" fits, the text becomes "(A, B, +1)".
            // If not even A fits, it becomes "(+3)".
            filterSelectionTextView.text = if (validValues.size == selectedValuesCount) {
                selectedValues.joinToString(separator = ", ", prefix = "(", postfix = ")")
            } else validValues.joinToString(
                separator = ", ",
                prefix = "(",
                postfix = (if (validValues.isEmpty()) "+" else ", +") + "${selectedValuesCount - validValues.size})"
            )
        }
    }

    companion object
}
