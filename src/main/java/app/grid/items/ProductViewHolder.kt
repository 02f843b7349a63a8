/*
 * Binds a Product into a grid item. It loads the image with Glide, fixes the image height from its
 * width before drawing, and fills the brand, price, installment, badge and optional info views.
 * With a standard price type the price text is built at once, with the original price struck
 * through. Otherwise a one-shot global layout listener waits for measurement and asks
 * isPriceOverflowing whether the current price needs its own line. The holder remembers the last
 * bound product to skip equal rebinds, and the pending listener so a new bind can unregister it
 * first.
 */
package app.grid.items

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.campaign2.AnimationRes
import app.campaign2.ColorRes
import app.campaign2.DimenRes
import app.campaign2.DrawableRes
import app.campaign2.StringRes
import app.sharing.LoginPromptState
import ui.listing.GridItemListener2
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import de.draveria.android.databinding.CommonItemProductBinding
import de.draveria.android.loadIntoImageView
import de.draveria.android.presentation.adapters.viewholders.ContentViewHolder
import de.draveria.domain.entities.campaign.GridContent
import de.draveria.domain.entities.product.Product

open class ProductViewHolder(
    private val rootLayout: View,
    private val productImage: ImageView,
    gridItemInterface: GridItemListener2,
    private val timeMachine: LoginPromptState,
    private val isEnrichedOmnibusClubEnabled: Boolean
) : ContentViewHolder(rootLayout, gridItemInterface) {

    private val binding = CommonItemProductBinding.bind(rootLayout)
    /**
     * The last product bound; bind compares against it with == and skips all work when they are
     * equal.
     */
    private var product: Product? = null

    /**
     * The price listener still waiting for a measured layout, if any. bind removes it before
     * binding another product, so the old product's prices are not written later.
     */
    private var priceLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Sets the product image height relative to its width.
    private class ProductImageRunnable(
        private val view: ImageView,
        private val viewHolder: ProductViewHolder
    ) : Runnable {
        /**
         * Runs once before the next draw, when the width is known: a width of 400 px gives a
         * height of 330 px after truncation.
         */
        override fun run() {
            val layoutParams = viewHolder.productImage.layoutParams
            layoutParams.height = (viewHolder.productImage.width * 0.827f).toInt()
            viewHolder.productImage.layoutParams = layoutParams
        }
    }

    // Waits until the item is measured, then puts the price on a new line if it does not fit.
    private class PriceLayoutListener(
        private val view: View,
        private val viewHolder: ProductViewHolder,
        private val product: Product,
        private val originalPriceToStrikeThrough: SpannedString,
        private val lastCheapestPriceFormatted: String?
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Global layout can fire many times. The listener does nothing while either measured
         * dimension is zero, and unregisters itself on the first pass with a real size, so the
         * text is set once.
         */
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If it overflows, a line break is placed before lastCheapestPriceFormatted so that
                // price moves to its own line.
                if (viewHolder.isPriceOverflowing(product)) {
                    viewHolder.binding.productPrice.text =
                        TextUtils.concat(originalPriceToStrikeThrough, "     ", "\n", lastCheapestPriceFormatted)
                } else {
                    viewHolder.binding.productPrice.text = TextUtils.concat(originalPriceToStrikeThrough, "     ", lastCheapestPriceFormatted)
                }
            }
        }
    }

    /**
     * Caches the decoded resource on disk, shows the placeholder while loading and animates the
     * result in.
     */
    private fun loadImage(product: Product) {
        Glide.with(rootLayout.context)
            .load(product.imageHighRes)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(DrawableRes.productPlaceholder)
            )
            .transition(GenericTransitionOptions<Drawable>()
                .transition(AnimationRes.imageTransition)
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // FIT_XY is applied only once an image has loaded; returning false leaves
                    // Glide to set the drawable itself.
                    productImage.scaleType = ImageView.ScaleType.FIT_XY
                    return false
                }
            })
            .loadIntoImageView(productImage)
    }

    private fun isPriceOverflowing(product: Product): Boolean {
        // Sums three widths: the original price plus its five-space gap, measured with the price
        // view's paint at full size; padding on both sides; and the promotion icon width when
        // showPromotionIcon is 1, the same check bind uses for the icon's visibility.
        val priceTextWidth: Int =
            binding.productPrice.paint.measureText(product.originalPriceFormatted + "     ").toInt() +
                    context.resources.getDimensionPixelSize(DimenRes.pricePadding) * 2 +
                    if (product.showPromotionIcon == 1) {
                        context.resources.getDimensionPixelSize(DimenRes.promotionIconSize)
                    } else {
                        0
                    }

        val priceTagTextWidth: Float =
            binding.productPrice.paint.measureText(product.priceFormatted?.substringBefore(" "))
        // Example: an original price text of 120 px, 8 px padding on each side, a 24 px icon and a
        // 60 px price add up to 220 px, so an item 200 px wide counts as overflowing.
        return itemView.measuredWidth < priceTextWidth + priceTagTextWidth
    }

    private fun clearTimeMachineInfo() {
        binding.timeMachineInfo.text = ""
        binding.timeMachineInfo.visibility = View.GONE
    }

    private fun applyImageRatio() {
        OneShotPreDrawListener.add(productImage, ProductImageRunnable(productImage, this))
    }

    private fun bindTimeMachineInfo(product: Product) {
        // Starting from empty keeps appended lines from piling up across binds of a recycled
        // holder.
        clearTimeMachineInfo()
        // Each flag adds its part on its own, in the fixed order skuSupplierConfig, stock, then
        // PC2. The view is made visible even when no flag is set and the text stays empty.
        if (timeMachine.promptPending) {
            appendSkuSupplierConfig(product)
        }
        if (timeMachine.promptShown) {
            appendStock(product)
        }
        if (timeMachine.promptDismissed) {
            appendProfitContribution(product)
        }
        binding.timeMachineInfo.visibility = View.VISIBLE
    }

    private fun appendProfitContribution(product: Product) {
        product.profitContribution?.let { profitContribution ->
            if (profitContribution.isNotEmpty()) {
                binding.timeMachineInfo.append("PC2: $profitContribution")
            }
        }
    }

    private fun appendSkuSupplierConfig(product: Product) {
        product.skuSupplierConfig?.let { skuSupplierConfig ->
            if (skuSupplierConfig.isNotEmpty()) {
                binding.timeMachineInfo.append("$skuSupplierConfig\n")
            }
        }
    }

    private fun appendStock(product: Product) {
        val availableStock = product.availableStock
        // Unlike the other parts, stock is written whenever its flag is set, with no empty check.
        binding.timeMachineInfo.append("Stock: $availableStock\n")
    }

    override fun bind(
        content: GridContent,
        vertical: Boolean,
        contentWidth: Int,
        columnIndex: Int
    ) {
        val newProduct = content.content as Product
        if (newProduct == product) return
        product = newProduct
        // Unregisters the previous product's price listener if it has not run yet, before a new
        // one may be added.
        priceLayoutListener?.let { itemView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        priceLayoutListener = null
        loadImage(newProduct)
        applyImageRatio()
        val brandName = newProduct.brandNameForThemeCampaigns
        binding.brandName.isVisible = !brandName.isNullOrEmpty()
        binding.brandName.text = brandName
        binding.basePrice.isVisible = !newProduct.basePrice.isNullOrEmpty()
        binding.basePrice.text = newProduct.basePrice
        val hasStandardPriceType = newProduct.hasStandardPriceType
        binding.productPrice.paintFlags = binding.productPrice.paintFlags.or(Paint.ANTI_ALIAS_FLAG)
        // When isEnrichedOmnibusClubEnabled is false and formattedLastCheapestPrice is not null,
        // the current price gets an asterisk, so "9,99 €" becomes "9,99 €*". Otherwise the plain
        // current price is used.
        val lastCheapestPriceFormatted: String? =
            newProduct.formattedLastCheapestPrice
                .takeIf { !isEnrichedOmnibusClubEnabled && it != null }
                ?.let { "${newProduct.priceFormatted}*" } ?: newProduct.priceFormatted
        // An original price is shown only when its text is non-empty and its value is not zero;
        // otherwise the else branch shows the current price alone.
        if (!newProduct.originalPriceFormatted.isNullOrEmpty() && newProduct.originalPrice != 0f) {
            val finalString = SpannableStringBuilder()
            val relativeSizeSpan = RelativeSizeSpan(0.92f)
            // The builder is empty, so start is 0 and both spans cover the whole original price:
            // the originalPrice color at 92% of the text size.
            var start: Int = finalString.length
            val strikeThroughSpan =
                ForegroundColorSpan(context.getColor(ColorRes.originalPrice))
            start = finalString.length
            finalString.append(newProduct.originalPriceFormatted)
            finalString.setSpan(strikeThroughSpan, start, finalString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            finalString.setSpan(relativeSizeSpan, start, finalString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val originalPriceToStrikeThrough = SpannedString(finalString)
            // Standard price type: the current price, five spaces, then the original price with a
            // strikethrough span added over its range.
            if (hasStandardPriceType) {
                binding.productPrice.text = SpannableStringBuilder().apply {
                    append("$lastCheapestPriceFormatted     ")
                    start = length
                    append(originalPriceToStrikeThrough)
                    setSpan(StrikethroughSpan(), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { SpannedString(it) }
            } else {
                // Other price types: the original price comes first, and whether the current price
                // needs a line break is decided only after the item is measured.
                itemView.run {
                    viewTreeObserver.addOnGlobalLayoutListener(
                        PriceLayoutListener(
                            this,
                            this@ProductViewHolder,
                            newProduct,
                            originalPriceToStrikeThrough,
                            lastCheapestPriceFormatted
                        ).also { priceLayoutListener = it }
                    )
                }
            }
        } else {
            binding.productPrice.text = lastCheapestPriceFormatted
        }
        // The label shows only when isEnrichedOmnibusClubEnabled is true and a last cheapest price
        // exists. Its text is set whenever that price exists, even while the label is hidden.
        binding.latestPriceInfoLabel.isVisible =
            isEnrichedOmnibusClubEnabled && newProduct.formattedLastCheapestPrice != null
        newProduct.formattedLastCheapestPrice?.let {
            binding.latestPriceInfoLabel.text = context.getString(StringRes.latestPriceInfo, it)
        }
        val productName = newProduct.name
        binding.productName.text = productName
        // Reserved takes precedence over sold out, and each branch sets both badges so a recycled
        // view does not keep a stale one.
        if (newProduct.isReserved) {
            binding.reservedBadge.visibility = View.VISIBLE
            binding.soldoutBadge.visibility = View.GONE
        } else if (newProduct.isSoldOut) {
            binding.soldoutBadge.visibility = View.VISIBLE
            binding.reservedBadge.visibility = View.GONE
        } else {
            binding.reservedBadge.visibility = View.GONE
            binding.soldoutBadge.visibility = View.GONE
        }
        binding.promotionIcon.isVisible = newProduct.showPromotionIcon == 1
        binding.installments.isVisible = !newProduct.installments.isNullOrEmpty()
        binding.installments.text = newProduct.installments

        // The info block is built only when shouldDisplay is true; otherwise it is hidden without
        // clearing its old text.
        when {
            timeMachine.shouldDisplay -> bindTimeMachineInfo(newProduct)
            else -> binding.timeMachineInfo.visibility = View.GONE
        }
    }
}
