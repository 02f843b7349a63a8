/*
 * Binds a recently viewed product into a slider card and reports taps on its container to a
 * SliderCallback, passing the last bound product. bind builds the price label in one of three
 * ways. With no original price it shows the price alone. For standard price types the original
 * price follows, struck through. For other types the layout is deferred to a PriceLayoutListener,
 * which waits for a measured size and asks isPriceOverflowing whether both prices fit on one line.
 * The holder keeps the pending listener so each rebind can detach it.
 */
package de.draveria.android.recentlyviewed

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import app.ui.binding.ConstraintGuidelineBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.setDebouncedClickListener
import app.ui.recentlyviewed.SliderCallback
import app.ui.recentlyviewed.SliderViewHolder
import resources.R

class RvpSliderProductItemViewHolder(
    private val binding: ConstraintGuidelineBinding,
    private val rowInterface: SliderCallback
) : SliderViewHolder(binding.root) {

    /**
     * Assigned in bind and read by the container click, so a click before the first bind throws.
     */
    private lateinit var product: RecentlyViewedProduct

    /**
     * The listener registered by the latest bind, kept so the next bind can unregister it.
     */
    private var priceLayoutListener: PriceLayoutListener? = null

    init {
        binding.container.setDebouncedClickListener {
            rowInterface.onProductSelected(product)
        }
    }

    private fun isPriceOverflowing(product: RecentlyViewedProduct): Boolean = with(binding) {
        // The needed width is the original price plus five spaces, plus padding on both sides,
        // plus the price up to its first space. E.g. 120 px + 2×8 px + 40 px = 176 px, so an item
        // measured at 170 px overflows.
        val labelViewRequiredWidth = labelView.paint.measureText("${product.originalPriceFormatted}     ")
            .toInt() + itemView.resources.getDimensionPixelSize(R.dimen.rvp_slider_item_padding) * 2
        val standardPriceWidth = labelView.paint.measureText(product.priceFormatted.substringBefore(" "))
        itemView.measuredWidth < (labelViewRequiredWidth + standardPriceWidth)
    }

    fun bind(product: RecentlyViewedProduct, isEnrichedOmnibusClubEnabled: Boolean) {
        this.product = product
        // Detaching first stops a listener left by an earlier product from overwriting this row's
        // label after recycling.
        priceLayoutListener?.let { itemView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        priceLayoutListener = null
        binding.let {
            it.priceView.text = product.name
            it.titleView.isVisible = product.brand.isNotEmpty()
            it.titleView.text = product.brand
            it.imageView.loadImage(product.imageUrl)
            val isStandardPriceType = product.hasStandardPriceType
            it.labelView.paintFlags = it.labelView.paintFlags or Paint.ANTI_ALIAS_FLAG
            // Same asterisk rule as the list row: added only when the enriched line is off and a
            // cheapest price exists.
            val priceFormatted = if (isEnrichedOmnibusClubEnabled || product.formattedLastCheapestPrice == null) {
                product.priceFormatted
            } else {
                "${product.priceFormatted}*"
            }
            if (product.originalPriceFormatted.isNotEmpty()) {
                val spanBuilder = SpannableStringBuilder()
                val sizeSpan =
                    RelativeSizeSpan(0.92f)
                // The builder is empty here, so the size span covers the whole original price from
                // index 0.
                val sizeSpanStartingPosition = spanBuilder.length
                val color = itemView.context.getColor(R.color.silver)
                val colorSpan = ForegroundColorSpan(color)
                spanBuilder.append(
                    product.originalPriceFormatted, colorSpan, Spanned.SPAN_MARK_MARK
                )
                spanBuilder.setSpan(sizeSpan, sizeSpanStartingPosition, spanBuilder.length, Spanned.SPAN_MARK_MARK)
                val originalPriceSpan = SpannedString(spanBuilder)

                // Standard types keep both prices on one line with a five-space gap and the
                // original price struck through.
                if (isStandardPriceType) {
                    val spanBuilder2 = SpannableStringBuilder().apply {
                        append("$priceFormatted     ")
                        val strikeThroughSpan =
                            StrikethroughSpan()
                        append(originalPriceSpan, strikeThroughSpan, Spanned.SPAN_MARK_MARK)
                    }
                    it.labelView.text = SpannedString(spanBuilder2)
                } else {
                    // The available width is only known after layout
                    itemView.viewTreeObserver.addOnGlobalLayoutListener(
                        PriceLayoutListener(
                            v = itemView,
                            holder = this,
                            product = product,
                            binding = binding,
                            priceFormatted = priceFormatted,
                            originalPriceSpan = originalPriceSpan
                        ).also { listener -> priceLayoutListener = listener }
                    )
                }
            } else {
                it.labelView.text = priceFormatted
            }
            // The lowest-price line shows only when the enriched flag is on; its text is left
            // untouched when the price is null.
            it.subtitleView.isVisible =
                isEnrichedOmnibusClubEnabled && product.formattedLastCheapestPrice != null
            product.formattedLastCheapestPrice?.let { lowestPrice ->
                it.subtitleView.text = it.subtitleView.context.getString(
                    R.string.omnibus_new_label,
                    lowestPrice
                )
            }
        }
    }

    // Puts the original price on its own line when both prices don't fit in one
    class PriceLayoutListener(
        private val v: View,
        private val holder: RvpSliderProductItemViewHolder,
        private val product: RecentlyViewedProduct,
        private val binding: ConstraintGuidelineBinding,
        private val priceFormatted: String,
        private val originalPriceSpan: SpannedString?
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Layout passes that happen before the view has a size are skipped, and the listener
            // stays registered for the next pass.
            if (v.measuredWidth > 0 && v.measuredHeight > 0) {
                // Removed before the text is written, so it acts only once even though setting the
                // text can trigger another layout pass.
                v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (holder.isPriceOverflowing(product = product)) {
                    // The newline after the gap moves the original price onto a second line.
                    binding.labelView.text = TextUtils.concat(
                        priceFormatted,
                        "     ",
                        "\n",
                        originalPriceSpan

                    )
                } else {
                    binding.labelView.text = TextUtils.concat(priceFormatted, "     ", originalPriceSpan)
                }
            }
        }
    }
}
