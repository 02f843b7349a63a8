/*
 * A RecyclerView view holder that shows one recently viewed product in a slider: its name, an
 * optional brand, an image and a price line. Clicks on the root are debounced and passed to
 * rowInterface.onProductClicked with the product from the latest bind. If there is a nonzero
 * original price, it is drawn grey and slightly smaller. For standard price types it is struck
 * through after the current price. For other types the text waits for a layout pass, so
 * isPriceWrapped can decide whether the original price needs its own line.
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
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.R
import de.draveria.android.databinding.ItemRvpSliderProductBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.setDebouncedClickListener

class RvpSliderProductItem(
    private val binding: ItemRvpSliderProductBinding,
    private val rowInterface: RvpSliderRowInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the click listener, so bind must run before any click is handled.
     */
    private lateinit var product: RecentlyViewedProduct

    /**
     * The listener registered by the latest bind for non-standard prices, kept so the next bind on
     * a recycled holder can remove it before it fires.
     */
    private var priceLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        binding.productRoot.setDebouncedClickListener {
            rowInterface.onProductClicked(product)
        }
    }

    /**
     * Estimates whether both prices fit on one line. It adds the width of the original price plus
     * five spaces, twice the side padding, and the width of the sale price. For example, 120 + 2 ×
     * 16 = 152, plus 160 gives 312, which is wrapped on a 300 px item.
     */
    private fun isPriceWrapped(product: RecentlyViewedProduct): Boolean {
        val originalPrice = product.originalPriceFormatted + "     "
        val originalPriceWidth = binding.productPrice.paint.measureText(originalPrice).toInt() +
            itemView.resources.getDimensionPixelSize(R.dimen.product_cell_side_padding) * 2
        // substringBefore returns the whole string when there is no space.
        val saleWidth = binding.productPrice.paint.measureText(product.priceFormatted.substringBefore(" "))
        return itemView.measuredWidth < originalPriceWidth + saleWidth
    }

    fun bind(product: RecentlyViewedProduct) {
        this.product = product
        // Drops a pending listener from an earlier bind so it cannot overwrite this product's
        // price.
        priceLayoutListener?.let { itemView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        priceLayoutListener = null

        with(binding) {
            productName.text = product.name
            // GONE also frees the brand's space when there is no brand.
            brandName.visibility = if (product.brand.isEmpty()) View.GONE else View.VISIBLE
            brandName.text = product.brand
            productImage.loadImage(product.imageUrl)

            val hasStandardPriceType = product.hasStandardPriceType

            productPrice.apply {
                paintFlags = productPrice.paintFlags or Paint.ANTI_ALIAS_FLAG
                // Both checks must pass; otherwise only the current price is shown.
                if (product.originalPriceFormatted.isNotEmpty() && product.originalPrice != 0f) {
                    val spannableStringBuilder = SpannableStringBuilder()

                    // Apply some custom styles.
                    val relativeSpan = RelativeSizeSpan(.92f)

                    // Add the original price within our spannable string.
                    val from = spannableStringBuilder.length
                    val color = itemView.context.getColor(R.color.draveria_grey_medium)
                    val colorOriginalPrice = ForegroundColorSpan(color)
                    spannableStringBuilder.append(product.originalPriceFormatted)

                    // Added the styles to the span.
                    spannableStringBuilder.setSpan(
                        colorOriginalPrice,
                        from,
                        spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        relativeSpan,
                        from,
                        spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // An immutable copy of the grey, 0.92-scaled original price, shared by both
                    // branches below.
                    val originalPriceString = SpannedString(spannableStringBuilder)
                    // Standard price type: the text is set at once as the current price, five
                    // spaces and the struck-through original price.
                    if (hasStandardPriceType) {
                        val salePrice = SpannableStringBuilder().apply {
                            append(product.priceFormatted + "     ")
                            val strikeThroughSpan = StrikethroughSpan()
                            val start = length
                            append(originalPriceString)
                            // The strikethrough spans only the appended original price, from start
                            // to the end.
                            setSpan(strikeThroughSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        text = SpannedString(salePrice)
                    } else {
                        // If not, insert a line break to create a line separator as price has a sale.
                        // but before, we have to check if the original price has to be wrapped onto the next line.
                        itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                            override fun onGlobalLayout() {
                                // Layout callbacks can arrive before measuring. The listener waits
                                // for a nonzero size, then removes itself so the text is set only
                                // once.
                                if (itemView.measuredWidth > 0 && itemView.measuredHeight > 0) {
                                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    if (isPriceWrapped(product)) {
                                        // The line break moves the original price onto a second
                                        // line.
                                        text = TextUtils.concat(product.priceFormatted, "     ", "\n", originalPriceString)
                                    } else {
                                        text = TextUtils.concat(product.priceFormatted, "     ", originalPriceString)
                                    }
                                }
                            }
                        }.also { priceLayoutListener = it })
                    }
                } else {
                    // No spans here, so earlier styling from a recycled bind is replaced.
                    text = product.priceFormatted
                }
            }
        }
    }
}
