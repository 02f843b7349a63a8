/*
 * Styles a text view entirely in code for the cheapest price note, with no XML attributes applied
 * on top. The init block sets alignment, price font, white background, text color, size and
 * padding from resources, then chooses the text.
 */
package de.draveria.android.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import res.R

class CheapestPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    AppCompatTextView(
        context,
        attrs,
        defStyleAttr,
    ) {
    init {
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        typeface = ResourcesCompat.getFont(context, R.font.priceFont)
        setBackgroundColor(context.getColor(R.color.white))

        val res = context.resources
        setTextColor(res.getColor(R.color.text, context.theme))
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX to avoid
        // scaling the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.textSize))
        setPadding(
            res.getDimensionPixelSize(R.dimen.paddingHorizontal),
            res.getDimensionPixelSize(R.dimen.paddingVertical),
            res.getDimensionPixelSize(R.dimen.paddingHorizontal),
            res.getDimensionPixelSize(R.dimen.paddingVertical),
        )
        // The layout editor shows a fixed sample text; at runtime the string resource is shown
        // with a leading asterisk.
        if (isInEditMode)
            text = "**Der** durchgestrichene Preis entspricht dem niedrigsten Preis der letzten *30 Tage*"
        else
            text = "*${context.getString(R.string.cheapestPriceDescription)}"
    }
}
