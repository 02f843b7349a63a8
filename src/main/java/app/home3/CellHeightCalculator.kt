/*
 * Estimates the pixel height of a promotion cell for a given width. It adds an image height taken
 * from a fixed aspect ratio, dimension resources for padding and margins, and text heights. The
 * text heights come from off-screen TextViews that lay out sample strings at the real font and
 * size. The result depends on the context's resources and fonts, so it should be recomputed when
 * those change.
 */
package app.home3

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.annotation.FloatRange

import app.campaign2.DimenRes
import app.campaign2.FontRes
import app.campaign2.StringRes
import font.FontLoader

object CellHeightCalculator {

    /**
     * The default typeface is loaded afresh on each call that does not pass one.
     */
    private fun measureTextHeight(
        context: Context,
        text: CharSequence,
        @Dimension textSizeDimension: Int,
        cellWidth: Int,
        textTypeface: Typeface? = FontLoader.load(context, FontRes.cell_text_font),
        @FloatRange(0.0) lineSpacingMultiplier: Float = 1f
    ): Int {
        // A throwaway TextView is measured rather than drawn, so the wrapped height matches what a
        // real cell would lay out.
        return TextView(context).apply {
            typeface = textTypeface
            setText(text, TextView.BufferType.SPANNABLE)

            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSizeDimension.toFloat()
            )

            // The added spacing is zero, so only the multiplier changes line height; the topline
            // uses 0.85 to pull its lines closer.
            setLineSpacing(0f, lineSpacingMultiplier)

            // AT_MOST width makes the text wrap at cellWidth, and UNSPECIFIED height lets
            // measuredHeight report every wrapped line.
            measure(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }.measuredHeight
    }

    @Dimension
    private fun getTopPadding(context: Context): Int =
        context.resources.getDimensionPixelOffset(DimenRes.cell_top_padding)

    @JvmStatic
    @Dimension
    fun calculateCellHeight(context: Context, @Dimension cellWidth: Int): Int {
        // For example, cellWidth 400 gives 0.827 × 400 = 330.8, which toInt truncates to 330.
        val aspectRatio = 0.827f // image aspect ratio
        val imageHeight = (aspectRatio * cellWidth).toInt()

        @Dimension
        val analyticTextHeight = context.resources.getDimensionPixelOffset(DimenRes.analytic_text_height)

        @Dimension
        val headlineTextHeight = measureTextHeight(
            context,
            context.getString(StringRes.headline_measure_text),
            context.resources.getDimensionPixelSize(DimenRes.headline_text_size),
            cellWidth
        )

        @Dimension
        val toplineTextHeight = measureTextHeight(
            context,
            context.getString(StringRes.topline_measure_text),
            context.resources.getDimensionPixelSize(DimenRes.topline_text_size),
            cellWidth,
            lineSpacingMultiplier = .85f
        )

        @Dimension
        val ctaTopMargin = context.resources.getDimensionPixelOffset(DimenRes.cta_top_margin)

        @Dimension
        val ctaHeight = measureTextHeight(
            context,
            context.getString(StringRes.cta_measure_text),
            context.resources.getDimensionPixelSize(DimenRes.cta_text_size),
            cellWidth
        )

        @Dimension
        val ctaBottomMargin = context.resources.getDimensionPixelSize(DimenRes.cta_bottom_margin)

        // The total counts the topline height twice and the CTA measure height twice, plus every
        // padding, margin and fixed height measured above.
        return imageHeight +
                headlineTextHeight +
                toplineTextHeight +
                getTopPadding(context) +
                ctaBottomMargin +
                ctaTopMargin +
                (2 * ctaHeight) +
                toplineTextHeight +
                analyticTextHeight
    }
}
