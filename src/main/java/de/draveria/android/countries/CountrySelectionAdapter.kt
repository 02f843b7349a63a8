/*
 * Feeds Country items to a RecyclerView as image-and-text cells, diffing by country code and
 * passing taps to the callback given by the activity. The name height is measured once, lazily on
 * the first onCreateViewHolder, and handed to each CountryViewHolder so all cells share one text
 * height.
 */
package de.draveria.android.countries

import adapters.BaseListAdapter
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.campaign2.DimenRes
import app.campaign2.FontRes
import country.Country
import app.ui.binding.ImageTextItemBinding
import de.draveria.shared.layoutInflater
import fonts.FontLoader

class CountrySelectionAdapter(
    context: Context,
    private val onCountryClickedAction: (Country) -> Unit
) : BaseListAdapter<Country, CountryViewHolder>(diffCallback) {

    private val countryNameHeight by lazy { computeCountryNameHeight(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ImageTextItemBinding.inflate(parent.layoutInflater, parent, false)
        return CountryViewHolder(binding, onCountryClickedAction, countryNameHeight)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val currentData = getItem(position)
        holder.bind(currentData)
    }

    // Measures a two-line country name so every item gets the same text height
    private fun computeCountryNameHeight(context: Context): Int {
        // The text view gets the same font and text size as real names and is fixed at two lines.
        // Measuring it with a zero AT_MOST width and an unspecified height yields the height of
        // those two lines.
        val textView = TextView(context).apply {
            typeface = FontLoader.getFont(context, FontRes.brandon)
            setText("Belgium", TextView.BufferType.SPANNABLE)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(DimenRes.countryNameTextSize).toFloat()
            )
            setLines(2)
        }
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredHeight
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Country>() {
            // Items with the same country code count as the same entry, and equals decides whether
            // that entry must be rebound.
            override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean =
                oldItem.countryCode == newItem.countryCode

            override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean =
                oldItem == newItem
        }
    }
}
