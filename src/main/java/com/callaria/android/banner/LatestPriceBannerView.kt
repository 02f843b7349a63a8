/*
 * Banner text view that renders any text it is given as markdown through Markwon. Centred
 * alignment, font, colour, text size and padding are set from resources in the constructor.
 */
package com.callaria.android.banner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.nav.ColorRes
import app.nav.DimenRes
import app.nav.FontIds
import io.noties.markwon.Markwon
import markdown.MarkwonPlugins

/**
 * The suppression covers the literal sample text assigned in edit mode.
 */
@SuppressLint("SetTextI18n")
class LatestPriceBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Nullable because setText can run from the super constructor before init
    private val markdownRenderer: Markwon?

    init {
        markdownRenderer = Markwon.builder(context)
            .usePlugin(MarkwonPlugins.create())
            .build()

        textAlignment = View.TEXT_ALIGNMENT_CENTER
        typeface = ResourcesCompat.getFont(context, FontIds.bannerFont)
        context.resources.run {
            setTextColor(getColor(ColorRes.bannerText, context.theme))
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(DimenRes.bannerTextSize))
            setPadding(
                getDimensionPixelSize(DimenRes.bannerPaddingHorizontal),
                getDimensionPixelSize(DimenRes.bannerPaddingVertical),
                getDimensionPixelSize(DimenRes.bannerPaddingHorizontal),
                getDimensionPixelSize(DimenRes.bannerPaddingVertical)
            )
        }
        // Only layout previews get this sample markdown; at runtime the text comes from callers.
        if (isInEditMode) {
            text = "**Der** durchgestrichene Preis entspricht dem niedrigsten Preis der " +
                    "letzten *30 Tage*"
        }
    }

    /**
     * Both the text property and single-argument setText reach this overload, so plain strings are
     * always turned into styled text before being shown.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val renderer = markdownRenderer ?: return
        // Null becomes an empty string, so clearing the text still goes through the renderer.
        val htmlText = renderer.toMarkdown(text?.toString() ?: "")
        super.setText(htmlText, type)
    }
}
