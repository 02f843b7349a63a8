/*
 * Shows one sorting option as a radio button with its display name and checked state. bind must
 * run before the holder is used, because sorting is lateinit.
 */
package filter.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioButtonBinding
import app.catalog.Sorting as Sorting2

class SortingViewHolder(private val binding: RadioButtonBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var sorting: Sorting2

    fun bind(srt: Sorting2, checked: Boolean) {
        sorting = srt
        binding.radioButton.text = srt.displayName
        // The checked state comes entirely from the caller, so the caller decides which option is
        // checked.
        binding.radioButton.isChecked = checked
    }
}
