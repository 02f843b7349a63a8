/*
 * Predicts cell heights before layout. Each height is an image height computed from the width,
 * plus dimension margins, plus the heights of sample strings measured in an unattached TextView
 * using the real font and text size. Because sample strings are measured rather than item text,
 * the result depends only on the width and resources. Each call creates three TextViews and loads
 * fonts; both adapters call it once at construction.
 */
package productlist

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.nav.DimenRes
import app.nav.FontIds
import app.nav.StyleIds

object ProductItemSizer {

    private fun measureTextHeight(
        context: Context,
        text: CharSequence,
        textSize: Int,
        cellWidth: Int,
        typeface: Typeface?
    ): Int {
        // Only the typeface, text and size are set on this view, so any padding, line spacing or
        // line limit of the real layout is not counted.
        val textView = TextView(context)
        textView.typeface = typeface
        textView.setText(text, TextView.BufferType.SPANNABLE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // AT_MOST makes the text wrap at cellWidth, and UNSPECIFIED lets the height grow to fit
        // every line.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        textView.measure(widthMeasureSpec, heightMeasureSpec)

        return textView.measuredHeight
    }

    fun measureItemHeight(context: Context, itemWidth: Int, heroProduct: Boolean = false): Int {
        // A hero product doubles the width, so both the image height and the text wrapping are
        // computed for the double width.
        val width = (if (heroProduct) itemWidth * 2 else itemWidth)
        //4:3
        val imageHeight = (width / 0.75f).toInt()
        val margin = context.resources.getDimensionPixelOffset(DimenRes.productItemMargin)
        // The brand line is measured with the sampleTitle string. The name and price lines use
        // sampleText, and the price line uses priceFont.
        val productBrand = measureTextHeight(
            context,
            context.getString(StyleIds.sampleTitle),
            context.resources.getDimensionPixelSize(DimenRes.productItemTextSize),
            width,
            ResourcesCompat.getFont(context, FontIds.productFont)
        )
        val productName = measureTextHeight(
            context,
            context.getString(StyleIds.sampleText),
            context.resources.getDimensionPixelSize(DimenRes.productItemTextSize),
            width,
            ResourcesCompat.getFont(context, FontIds.productFont)
        )
        val priceView = measureTextHeight(
            context,
            context.getString(StyleIds.sampleText),
            context.resources.getDimensionPixelSize(DimenRes.productItemTextSize),
            width,
            ResourcesCompat.getFont(context, FontIds.priceFont)
        )

        // For example, 640 image + 16 margin + three 40 px lines gives 776.
        return imageHeight + margin + productBrand + productName + priceView
    }

    fun measureSliderItemHeight(context: Context, itemWidth: Int): Int {
        // The inset is subtracted first, so both the image and the text are sized to the narrower
        // width.
        val width = (itemWidth - context.resources.getDimensionPixelOffset(DimenRes.sliderItemInset))
        val padding = context.resources.getDimensionPixelOffset(DimenRes.sliderImageMargin)
        // The text margin is counted twice, plus the bottom margin once.
        val titleMargin = context.resources.getDimensionPixelOffset(DimenRes.sliderTextMargin) * 2 +
            context.resources.getDimensionPixelOffset(DimenRes.sliderBottomMargin)
        //4:3
        val imageHeight = (width * 1.33f).toInt()

        val title = measureTextHeight(
            context,
            context.getString(StyleIds.sampleText),
            context.resources.getDimensionPixelSize(DimenRes.sliderTitleTextSize),
            width,
            ResourcesCompat.getFont(context, FontIds.sliderFont)
        )
        val subTitle = measureTextHeight(
            context,
            context.getString(StyleIds.sampleTitle),
            context.resources.getDimensionPixelSize(DimenRes.sliderSubtitleTextSize),
            width,
            ResourcesCompat.getFont(context, FontIds.sliderSubtitleFont)
        )
        val priceView = measureTextHeight(
            context,
            context.getString(StyleIds.sampleText),
            context.resources.getDimensionPixelSize(DimenRes.sliderPriceTextSize),
            width,
            ResourcesCompat.getFont(context, FontIds.sliderFont)
        )

        return imageHeight + padding + titleMargin + title + subTitle + priceView
    }
}
