/*
 * Binds a product grid cell: it loads the product image with Glide, sizes the image height from
 * its width, fills brand, base price, price, name, badges, promotion icon and installments, then
 * posts a list-impression event. The price text is built from spans. When a nonzero formatted
 * original price exists, standard price types show the current price followed by the
 * struck-through original. Other types wait for a global layout pass so isPriceOverflowing can
 * compare text widths with the cell width and choose one or two lines. The pending layout listener
 * is held in priceLayoutListener and unregistered at the start of each bind, so a recycled holder
 * does not later write an earlier product's price.
 */
package de.draveria.android.presentation.adapters.viewholders

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import de.draveria.android.R
import de.draveria.android.campaign.GridItemInterface
import de.draveria.android.databinding.CommonItemProductBinding
import de.draveria.android.domain.TimeMachine
import de.draveria.android.eventbus.EventBusWrapper
import de.draveria.android.loadIntoImageView as loadInto
import de.draveria.android.transport.TrackProductListImpressionEvent
import de.draveria.domain.entities.campaign.GridContent
import de.draveria.domain.entities.product.Product

import kotlin.text.y0

open class ProductViewHolder(
    private val rootLayout: View,
    private val productImage: ImageView,
    gridItemInterface: GridItemInterface
) : ContentViewHolder(rootLayout, gridItemInterface) {

    private val binding = CommonItemProductBinding.b(rootLayout)

    /**
     * Layout listener registered by the latest bind for non-standard price types, or null when
     * none is pending; kept so the next bind can unregister it before the holder is reused.
     */
    private var priceLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * content.content must be a Product; any other type makes the cast throw ClassCastException.
     */
    override fun bind(content: GridContent, forceUpdate: Boolean, adapterPosition: Int, columnCount: Int) {
        val product = content.content as Product
        // Drops a listener left by an earlier bind that never saw a nonzero layout; otherwise it
        // could later overwrite this product's price.
        priceLayoutListener?.let { itemView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        priceLayoutListener = null
        loadProductImage(product)
        setupImageHeight()
        // Null or empty values hide the field; the text is still assigned so a recycled view never
        // keeps the previous product's value.
        binding.brandName.isGone = product.brandNameForThemeCampaigns.isNullOrEmpty()
        binding.brandName.text = product.brandNameForThemeCampaigns

        binding.basePrice.isGone = product.basePrice.isNullOrEmpty()
        binding.basePrice.text = product.basePrice
        val hasStandardPriceType = product.hasStandardPriceType

        // ORs in anti-aliasing so the view's other paint flags stay as they were.
        binding.productPrice.paintFlags = binding.productPrice.paintFlags or Paint.ANTI_ALIAS_FLAG

        // The original price is shown only when a formatted string exists and the numeric value is
        // not exactly 0.0f; otherwise the current price stands alone.
        if (!product.originalPriceFormatted.isNullOrEmpty() && product.originalPrice != 0.0f) {
            val originalPriceBuilder = SpannableStringBuilder()
            // The builder starts empty, so both the grey color span and the 0.92 size span cover
            // the whole original price, from index 0 to its length.
            val consistencyPaddingSpan = RelativeSizeSpan(0.92f)
            val originalPriceStartIndex = originalPriceBuilder.length
            val neutralColor = context.getColor(R.color.draveria_grey_medium)
            val foregroundColorSpan = ForegroundColorSpan(neutralColor)
            val originalPriceColorIndex = originalPriceBuilder.length
            originalPriceBuilder.append(product.originalPriceFormatted)
            originalPriceBuilder.setSpan(
                foregroundColorSpan,
                originalPriceColorIndex,
                originalPriceBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            originalPriceBuilder.setSpan(
                consistencyPaddingSpan,
                originalPriceStartIndex,
                originalPriceBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Turned into an immutable SpannedString so either branch can append or concatenate
            // the same styled text.
            val originalPriceSpanned = SpannedString(originalPriceBuilder)
            if (hasStandardPriceType) {
                val priceTextBuilder = SpannableStringBuilder()
                // Example: a price of "9.99" becomes "9.99" plus five spaces, so the strikethrough
                // starts at index 9 and covers only the appended original price, not the gap.
                priceTextBuilder.append(product.priceFormatted + "     ")
                val strikeOriginalPriceSpan = StrikethroughSpan()
                val originalPriceSpanIndex = priceTextBuilder.length
                priceTextBuilder.append(originalPriceSpanned)
                priceTextBuilder.setSpan(
                    strikeOriginalPriceSpan,
                    originalPriceSpanIndex,
                    priceTextBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.productPrice.text = SpannedString(priceTextBuilder)
            } else {
                // This branch needs the cell's measured size, so the text is set on the first
                // global layout where width and height are both nonzero. Until then the price text
                // is left unchanged. Here the original price comes first and the current price is
                // not struck through.
                itemView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (itemView.measuredWidth > 0 && itemView.measuredHeight > 0) {
                            itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // On overflow a newline moves the current price onto its own line
                            // under the original price.
                            if (isPriceOverflowing(product)) {
                                binding.productPrice.text =
                                    TextUtils.concat(originalPriceSpanned, "     ", "\n", product.priceFormatted)
                            } else {
                                binding.productPrice.text =
                                    TextUtils.concat(originalPriceSpanned, "     ", product.priceFormatted)
                            }
                        }
                    }
                }.also { priceLayoutListener = it })
            }
        } else {
            binding.productPrice.text = product.priceFormatted
        }
        binding.productName.text = product.name
        // Reserved takes precedence over sold-out; when neither applies, both badges are hidden,
        // which also resets a recycled cell.
        if (product.isReserved) {
            binding.reservedBadge.visibility = View.VISIBLE
            binding.soldoutBadge.visibility = View.GONE
        } else if (product.isSoldOut) {
            binding.soldoutBadge.visibility = View.VISIBLE
            binding.reservedBadge.visibility = View.GONE
        } else {
            binding.reservedBadge.visibility = View.GONE
            binding.soldoutBadge.visibility = View.GONE
        }

        // Only the exact value 1 shows the icon; isPriceOverflowing applies the same test to
        // reserve the icon's width.
        binding.promotionIcon.isVisible = product.showPromotionIcon == 1

        binding.installments.isGone = product.installments.isNullOrEmpty()
        binding.installments.text = product.installments

        // When the feature is inactive the info view is only hidden; its old text is cleared on
        // the next active bind.
        if (TimeMachine.getOrCreate(rootLayout.context).hasActiveFeature()) {
            bindTimeMachine(product)
        } else {
            binding.timeMachineInfo.isGone = true
        }

        // Fires on every bind, including rebinds of the same row, and uses the holder's own
        // adapterPosition property rather than the adapterPosition argument.
        EventBusWrapper.getInstance().post(
            TrackProductListImpressionEvent(
                this.adapterPosition, product
            )
        )
    }

    /**
     * The info is cleared first because each helper appends to the existing text. Lines appear in
     * the order SKU config, stock, PC2, each gated by its own TimeMachine flag. The view is shown
     * even if no line was added.
     */
    private fun bindTimeMachine(product: Product) {
        clearTimeMachineInfo()
        with(TimeMachine.getOrCreate(binding.timeMachineInfo.context)) {
            if (sale) appendSkuSupplierConfig(product)
            if (campaign) appendStock(product)
            if (preview) appendProfitContribution(product)
        }
        binding.timeMachineInfo.isVisible = true
    }

    private fun appendProfitContribution(product: Product) {
        if (!product.profitContribution.isNullOrEmpty()) {
            binding.timeMachineInfo.append("PC2: " + product.profitContribution)
        }
    }

    private fun appendSkuSupplierConfig(product: Product) {
        if (!product.skuSupplierConfig.isNullOrEmpty()) {
            binding.timeMachineInfo.append(product.skuSupplierConfig + "\n")
        }
    }

    /**
     * Appends unconditionally; the value is interpolated as is, so a null shows as "null".
     */
    private fun appendStock(product: Product) {
        binding.timeMachineInfo.append("Stock: ${product.availableStock}\n")
    }

    /**
     * Requests imageHighRes with a placeholder drawable and a quick fade-in. The listener switches
     * to FIT_XY only after a successful load, so a failed load leaves the scale type as it was.
     */
    private fun loadProductImage(product: Product) {
        val glideMaterializer = Glide.with(rootLayout.context)
        val imageRequest = glideMaterializer.load(product.imageHighRes)
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.d)
            .h0(R.drawable.image_placeholder)
        val imageRequestOptions = imageRequest.apply(requestOptions)

        val transitionOptions = GenericTransitionOptions<Drawable>()
        transitionOptions.transition(R.anim.quick_fade_in)
        val imageRequestWithTransition = imageRequestOptions.transition(transitionOptions)

        imageRequestWithTransition.J0(object : RequestListener<Drawable?> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                productImage.scaleType = ImageView.ScaleType.FIT_XY
                // Returning false lets Glide go on and set the resource on the target itself.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves the failure handling to Glide.
                return false
            }
        }).loadInto(productImage)
    }

    /**
     * Adds the original price plus the five-space gap, both side paddings, the gift icon width
     * when shown, and the current price width. It reports overflow when that sum exceeds the
     * item's measured width. Example: 120 + 2×16 + 24 + 90 = 266 px against a 250 px cell returns
     * true.
     */
    private fun isPriceOverflowing(product: Product): Boolean {
        val completePriceWidth = binding.productPrice.paint.measureText(
            product.originalPriceFormatted + "     "
        ).toInt()

        val sidePadding = context.resources
            .getDimensionPixelSize(R.dimen.product_cell_side_padding) * 2

        val salesIconWidth = if (product.showPromotionIcon == 1) {
            context.resources.getDimensionPixelSize(R.dimen.product_gift_icon_size)
        } else {
            0
        }

        val priceWidth = binding.productPrice.paint.measureText(
            product.priceFormatted?.y0(" ")
        )

        return itemView.measuredWidth < completePriceWidth + sidePadding + salesIconWidth + priceWidth
    }

    @SuppressLint("CheckResult")
    private fun setupImageHeight() {
        // Sizes the image height from its width once, before the first draw.
        val viewTreeObserver = productImage.viewTreeObserver
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val params = productImage.layoutParams
                // Example: a 300 px wide image gets a height of 248 px, since 248.1 is truncated
                // by toInt.
                params.height = (productImage.width * 0.827f).toInt()
                productImage.layoutParams = params
                // The observer captured at setup may no longer be alive if the view was
                // re-attached; in that case the view's current observer removes the listener.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(this)
                } else {
                    productImage.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Returning true lets the current frame draw; the new height applies once the
                // layoutParams change triggers a layout.
                return true
            }
        })
    }

    /**
     * Empties and hides the info view; bindTimeMachine shows it again after appending.
     */
    private fun clearTimeMachineInfo() {
        binding.timeMachineInfo.text = ""
        binding.timeMachineInfo.visibility = View.GONE
    }
}
