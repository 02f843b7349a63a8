/*
 * Builds price text, either as a plain string or as a styled label. resolvePriceText chooses the
 * text for each price. formatPrice then returns either one colored selling price, or a
 * struck-through original price followed by the selling price, each colored from its Price with a
 * default fallback. The Context is taken from the provider on each call.
 */
package productlist

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import de.draveria.shared.getColorOrFallback
import app.catalog.Price2 as Price
import app.product2.ProductFormatter
import javax.inject.Provider
import app.nav.ColorRes
import app.nav.StyleIds

class PriceLabelFormatter(
    private val context: Provider<Context>,
    private val analytics: AnalyticsTracker
) : ProductFormatter {

    /**
     * Uses the formatted text when present. Otherwise it reports the sku to analytics and falls
     * back to amount, so every call on such a price fires another event.
     */
    private fun resolvePriceText(sku: String, price: Price): String =
        price.formatted ?: run {
            analytics.trackSkuDismiss(sku)
            price.amount
        }

    override fun formatPriceText(sku: String, originalPrice: Price, isEnrichedOmnibusShopEnabled: Boolean): String {
        val finalPrice = resolvePriceText(sku, originalPrice)
        // Only one trailing asterisk is removed, so "9,99 €*" becomes "9,99 €".
        return if (isEnrichedOmnibusShopEnabled) finalPrice.removeSuffix("*") else finalPrice
    }

    override fun formatPrice(
        sku: String,
        sellingPrice: Price,
        originalPrice: Price?,
        isPriceFrom: Boolean,
        isEnrichedOmnibusShopEnabled: Boolean
    ): CharSequence {
        val priceFrom = context.get().getString(StyleIds.priceFrom)
        val priceTextColor = context.get().getColorOrFallback(sellingPrice.color, ColorRes.defaultPriceColor)
        // The selling price never has the asterisk removed; only the original price goes through
        // formatPriceText.
        val sellingPriceLabel: String = resolvePriceText(sku, sellingPrice)
        if (originalPrice == null) {
            val stringBuilder = SpannableStringBuilder()
            val colorSpan = ForegroundColorSpan(priceTextColor)
            // The builder is empty here, so the color span starts at 0 and covers both the
            // optional "from" prefix and the price.
            val startIndex = stringBuilder.length
            if (isPriceFrom) {
                stringBuilder.append("$priceFrom ")
            }
            stringBuilder.append(sellingPriceLabel)
            stringBuilder.setSpan(colorSpan, startIndex, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return SpannedString(stringBuilder)
        }

        // With an original price, the label is the prefix, then the struck original price, then
        // two spaces and the selling price.
        val originalPriceText = formatPriceText(sku, originalPrice, isEnrichedOmnibusShopEnabled)
        val originalPriceTextColor = context.get().getColorOrFallback(originalPrice.color, ColorRes.defaultPriceColor)

        val stringBuilder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(originalPriceTextColor)
        val startIndex = stringBuilder.length
        if (isPriceFrom) {
            stringBuilder.append("$priceFrom ")
        }
        val strikeThroughSpan = StrikethroughSpan()
        val startIndex2 = stringBuilder.length
        stringBuilder.append(originalPriceText)
        // The strikethrough starts after the prefix, so "from" is not struck through.
        stringBuilder.setSpan(strikeThroughSpan, startIndex2, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The color span starts at 0, so the prefix takes the original price's color rather than
        // the selling color.
        stringBuilder.setSpan(colorSpan, startIndex, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val colorSpan2 = ForegroundColorSpan(priceTextColor)
        val startIndex3 = stringBuilder.length
        // For example "from 49,99 €  39,99 €", where only "49,99 €" is struck through and the two
        // spaces carry the selling color.
        stringBuilder.append("  ").append(sellingPriceLabel)
        stringBuilder.setSpan(colorSpan2, startIndex3, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(stringBuilder)
    }
}
