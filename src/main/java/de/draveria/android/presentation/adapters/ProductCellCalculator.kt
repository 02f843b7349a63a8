package de.draveria.android.presentation.adapters

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import de.draveria.android.FontUtils
import de.draveria.android.R

/**
 * Calculates the height of a product cell by measuring each text label
 * at the given available width.
 */
object ProductCellCalculator {

    /**
     * Measures the height of a piece of text using a temporary TextView.
     *
     * @param text the text to measure
     * @param textSizeRes dimension resource for text size
     * @param availableWidth the maximum width the text can occupy
     * @param fontRes font resource ID
     * @param lineSpacingMultiplier line spacing multiplier of the text
     */
    private fun measureTextHeight(
        context: Context,
        text: CharSequence,
        textSizeRes: Int,
        availableWidth: Int,
        fontRes: Int,
        lineSpacingMultiplier: Float
    ): Int {
        // The view is never attached to a window. It exists only to be measured.
        val view = TextView(context).apply {
            typeface = FontUtils.loadFont(context, fontRes)
            setText(text, TextView.BufferType.SPANNABLE)
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
            // being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(textSizeRes).toFloat())
            // No extra spacing is added. Only the multiplier changes line height, so 0.85 tightens
            // lines.
            setLineSpacing(0f, lineSpacingMultiplier)
        }

        // AT_MOST width makes the text wrap at availableWidth. UNSPECIFIED height lets it grow to
        // as many lines as it needs.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    private fun getNamePriceSpacing(context: Context): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.product_name_price_spacing)
    }

    /**
     * Calculates the estimated height of a single product cell given the available column width.
     */
    @JvmStatic
    fun calculateCellHeight(context: Context, cellWidth: Int): Int {
        // Image height derived from the cell width
        val heightRatio = 0.827f
        // For example, a 400 px wide cell gives a (400 * 0.827).toInt() = 330 px image.
        val imageHeight = (cellWidth * heightRatio).toInt()

        val bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.cdp_product_bottom_margin)

        // Measured with a fixed resource string, so the result is the same for every product in
        // the grid.
        val brandHeight = measureTextHeight(
            context = context,
            text = context.getString(R.string.calculator_product_brand),
            textSizeRes = R.dimen.cdp_product_brand_text_size,
            availableWidth = cellWidth,
            fontRes = R.font.font_brandon_text_regular,
            lineSpacingMultiplier = 1.0f
        )

        val nameHeight = measureTextHeight(
            context = context,
            text = context.getString(R.string.calculator_product_name),
            textSizeRes = R.dimen.cdp_product_name_text_size,
            availableWidth = cellWidth,
            fontRes = R.font.font_brandon_text_regular,
            lineSpacingMultiplier = 0.85f
        )

        // The gift icon height is always added, whatever the product.
        val giftIconSize = context.resources.getDimensionPixelOffset(R.dimen.product_gift_icon_size)

        val priceHeight = measureTextHeight(
            context = context,
            text = context.getString(R.string.calculator_product_base_price),
            textSizeRes = R.dimen.cdp_product_price_text_size,
            availableWidth = cellWidth,
            fontRes = R.font.font_brandon_text_regular,
            lineSpacingMultiplier = 1.0f
        )

        // getDimensionPixelSize rounds, while getDimensionPixelOffset truncates.
        val brandMargin = context.resources.getDimensionPixelSize(R.dimen.product_brand_margin)

        // priceHeight is added twice in this sum.
        return imageHeight + brandHeight + nameHeight + getNamePriceSpacing(context) +
                brandMargin + giftIconSize +
                priceHeight + priceHeight + bottomMargin
    }
}
