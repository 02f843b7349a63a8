/*
 * Binds one SelectionItem into a RecyclerView row: the row is enabled by the item's clickable
 * flag, taps go to the supplied callback, and the flag image and name are shown. The caption's
 * font and fixed height are worked out once per holder, lazily on first bind. The height comes
 * from measuring a throwaway TextView, so a caption gets the same height whatever the length of
 * its name.
 */
package de.draveria.android.oneapplication.features.country.list

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextItemBinding
import countryselection.SelectionItem
import font.FontLoader
import app.campaign2.DimenRes
import app.campaign2.FontRes

class CountryViewHolder(
    private val binding: ImageTextItemBinding,
    private val onCountryClickedAction: (SelectionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Measured on the first bind and reused for every later bind of this holder.
     */
    private val countryNameHeight by lazy {
        calculateNameHeight(itemView.context)
    }

    private val brandonFont by lazy {
        FontLoader.load(itemView.context, FontRes.BRANDON)
    }

    fun bind(item: SelectionItem) {
        binding.itemLayout.apply {
            // A disabled layout ignores taps, so the listener below does not fire for items that
            // are not clickable.
            isEnabled = item.isClickable
            setOnClickListener {
                onCountryClickedAction(item)
            }
        }
        binding.image.setImageResource(item.flagResId)
        binding.caption.apply {
            text = item.name
            typeface = brandonFont
            // A fixed height keeps rows with short and long names aligned.
            layoutParams.height = countryNameHeight
        }
    }

    // Measures a sample name laid out on two lines so every country name gets the same height
    private fun calculateNameHeight(
        context: Context
    ) = TextView(context).run {
        typeface = FontLoader.load(context, FontRes.BRANDON)
        setText("Belgium", TextView.BufferType.SPANNABLE)

        // Pixel units are used because getDimensionPixelSize already returns pixels, and the
        // default SP unit would scale the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(
            DimenRes.COUNTRY_NAME_TEXT_SIZE).toFloat())
        // Forcing two lines makes the measured height that of two lines, whatever the sample text
        // needs.
        setLines(2)
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        measuredHeight
    }
}
