/*
 * Formats catalog prices as text for the product detail page. A price's own formatted string is
 * used when present; otherwise the amount is formatted as locale currency. The public formatPrice
 * builds colored spans and, when an original price exists, places a struck-through original before
 * the selling price. The RRP label comes from resources, and Omnibus mode strips a trailing
 * asterisk from the original price.
 */
package com.callaria.android.product.pdp

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import app.catalog.Price2 as Price
import de.draveria.shared.getColorOrFallback
import javax.inject.Provider
import locale.LocaleManager
import logging.Logger
import text2.toDoubleOrZero
import app.product2.ProductFormatter
import app.nav.ColorRes
import app.nav.StyleIds
import kotlin.math.floor

class PdpPriceFormatter(
    private val contextProvider: Provider<Context>,
    private val analytics: AnalyticsTracker,
    private val localeManager: LocaleManager
) : ProductFormatter {

    /**
     * The label is loaded on first use and cached for the formatter's lifetime.
     */
    private val rrp: String by lazy { contextProvider.get().getString(StyleIds.rrp) }

    private fun formatPrice(sku: String, price: Price): String {
        val formatted = price.formatted
        if (formatted != null) return formatted

        // The SKU is reported to analytics only on this fallback path, when the price came without
        // a formatted string.
        analytics.trackSkuView(sku)
        val numberFormat = NumberFormat.getCurrencyInstance(localeManager.getLocale())
        val currency = parseCurrency(price)
        // If the currency cannot be parsed, the number format keeps the locale's default currency.
        currency?.let(numberFormat::setCurrency)

        val amount = price.amount.toDoubleOrZero()
        // Whole amounts drop decimals: 12.0 minus floor 12.0 is 0.0, giving zero digits, while
        // 12.5 leaves 0.5 and allows two.
        numberFormat.maximumFractionDigits = if (amount - floor(amount) == 0.0) {
            0
        } else {
            2
        }

        return numberFormat.format(amount)
    }

    override fun formatPriceText(
        sku: String,
        originalPrice: Price,
        isEnrichedOmnibusShopEnabled: Boolean
    ): String {
        val formattedPrice = formatPrice(sku, originalPrice)
        // removeSuffix strips only one trailing asterisk and leaves the text unchanged when there
        // is none.
        return if (isEnrichedOmnibusShopEnabled) formattedPrice.removeSuffix("*") else formattedPrice
    }

    override fun formatPrice(
        sku: String,
        sellingPrice: Price,
        originalPrice: Price?,
        isPriceFrom: Boolean,
        isEnrichedOmnibusShopEnabled: Boolean
    ): CharSequence {
        val formattedSellingPrice = formatPrice(sku, sellingPrice)
        val sellingPriceColor = contextProvider.get().getColorOrFallback(
            sellingPrice.color,
            ColorRes.default_text
        )
        // With no original price, the result is just the selling price in its color, wrapped in an
        // immutable SpannedString.
        return if (originalPrice == null) {
            val text = SpannableStringBuilder()
            val colorSpan = ForegroundColorSpan(sellingPriceColor)
            val start = text.length

            text.append(formattedSellingPrice)
            text.setSpan(colorSpan, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            SpannedString(text)
        } else {
            val formattedOriginalPrice = formatPriceText(sku, originalPrice, isEnrichedOmnibusShopEnabled)
            val originalPriceColor = contextProvider.get().getColorOrFallback(
                originalPrice.color,
                ColorRes.default_text
            )

            val text = SpannableStringBuilder()
            val colorSpan = ForegroundColorSpan(originalPriceColor)
            val colorStart = text.length

            // The result is laid out as label, two spaces, struck-through original, two spaces,
            // selling price; the label part is skipped when the label is empty.
            if (rrp.isNotEmpty()) {
                text.append("$rrp  ")
            }

            val strikethroughSpan = StrikethroughSpan()
            var start = text.length
            text.append(formattedOriginalPrice)
            text.setSpan(strikethroughSpan, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The original-price color starts at colorStart, so it covers the label as well, while
            // the strikethrough covers only the original price.
            text.setSpan(colorSpan, colorStart, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val discountColorSpan = ForegroundColorSpan(sellingPriceColor)
            start = text.length
            // The two-space gap is appended after start is taken, so the selling-price color span
            // covers the gap too.
            text.append("  ")
            text.append(formattedSellingPrice)
            text.setSpan(discountColorSpan, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(text)
        }
    }

    private fun parseCurrency(price: Price): Currency? {
        return try {
            Currency.getInstance(price.currency)
        } catch (exception: Throwable) {
            Logger.logError("Invalid currency: ${price.currency}")
            null
        }
    }

}
