/*
 * Binds one recently viewed product into a list row and forwards the row's taps to a
 * RecentlyViewedListener. bind stores the product and sets the badges, brand, name, end date,
 * prices and add-to-cart button. It then realigns the name's top margin from the visibility it has
 * just set. The click listeners, wired once in init, read the stored product, so every tap reports
 * the product bound last.
 */
package de.draveria.android.recentlyviewed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecentlyViewedItemBinding
import de.draveria.android.loadImage
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.entities.product.StockStatus
import de.draveria.shared.setDebouncedClickListener
import app.ui.recentlyviewed.RecentlyViewedListener
import resources.R

class RecentlyViewedViewHolder(
    private val binding: RecentlyViewedItemBinding,
    private val rowInterface: RecentlyViewedListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only in bind; a click that arrives before the first bind would read it uninitialised and
     * throw.
     */
    lateinit var product: RecentlyViewedProduct

    init {
        binding.rvpItemCta.setDebouncedClickListener {
            rowInterface.onAddToCartClick(product)
            // Loading is set after the callback and stays on until bind runs again and resets it.
            binding.rvpItemCta.loading = true
        }

        binding.rvpItemImage.setOnClickListener { onImageClick(it) }
        binding.root.setOnClickListener { onRootClick(it) }
        // Removal reports only the current adapter position, not the bound product.
        binding.imageView.setOnClickListener { onRemoveClick(it) }

    }

    // The name moves up when the brand line is hidden
    private fun updateTopMargin(binding: RecentlyViewedItemBinding) {
        val layoutParams = binding.rvpItemName.layoutParams as ConstraintLayout.LayoutParams
        val resources = binding.rvpItemName.context.resources
        with(binding) {
            // Example: badges shown and brand hidden gives the with-badges offset; badges and
            // brand both hidden gives the plain offset; any case with the brand visible gives
            // zero.
            layoutParams.topMargin = when {
                rvpItemBadgesContainerLayout.visibility == View.VISIBLE && rvpItemBrand.isGone -> resources.getDimensionPixelOffset(
                    R.dimen.rvp_item_name_margin_top_with_badges
                )
                rvpItemBadgesContainerLayout.isGone && rvpItemBrand.isGone -> resources.getDimensionPixelOffset(R.dimen.rvp_item_name_margin_top)
                else -> 0
            }
        }
        binding.rvpItemName.layoutParams = layoutParams
    }

    private fun buildPriceText(product: RecentlyViewedProduct, isEnrichedOmnibusClubEnabled: Boolean): CharSequence {
        val isStandardPriceType = product.hasStandardPriceType
        // An asterisk marks the price when the enriched omnibus line is off but a last cheapest
        // price exists, e.g. 9,99 € becomes 9,99 €*.
        var priceSpan: CharSequence = if (!isEnrichedOmnibusClubEnabled &&
            product.formattedLastCheapestPrice != null
        ) {
            "${product.priceFormatted}*"
        } else {
            product.priceFormatted
        }

        // An original price is appended in gray after two spaces; standard price types also strike
        // it through, other types leave it unstruck.
        if (product.originalPriceFormatted.isNotEmpty()) {
            val spanBuilder = SpannableStringBuilder()
            val color = itemView.context.getColor(R.color.gray)
            val colorSpan = ForegroundColorSpan(color)
            spanBuilder.append(
                product.originalPriceFormatted, colorSpan, Spanned.SPAN_MARK_MARK
            )
            val originalPriceSpan = SpannedString(spanBuilder)

            priceSpan = if (isStandardPriceType) {
                val spanBuilder2 = SpannableStringBuilder().apply {
                    append("$priceSpan  ")
                    val strikeThroughSpan = StrikethroughSpan()
                    append(originalPriceSpan, strikeThroughSpan, Spanned.SPAN_MARK_MARK)
                }
                SpannedString(spanBuilder2)
            } else {
                TextUtils.concat(priceSpan, "  ", originalPriceSpan)
            }
        }
        return priceSpan
    }

    private fun onImageClick(view: View) {
        rowInterface.onProductClick(product)
    }

    private fun onRootClick(view: View) {
        rowInterface.onWishlistClick(product)
    }

    private fun onRemoveClick(view: View) {
        rowInterface.onItemRemoved(adapterPosition)
    }

    fun bind(product: RecentlyViewedProduct, isEnrichedOmnibusClubEnabled: Boolean) {
        this.product = product
        binding.let {
            it.rvpItemImage.loadImage(product.imageUrl)

            // The badge container shows for sold-out or reserved stock, and each badge shows only
            // for its own status.
            it.rvpItemBadgesContainerLayout.isVisible = product.stockStatus in listOf(StockStatus.SOLDOUT, StockStatus.RESERVED)
            it.rvpItemSoldoutBadge.isVisible = product.stockStatus == StockStatus.SOLDOUT
            it.rvpItemReservedBadge.isVisible = product.stockStatus == StockStatus.RESERVED

            it.rvpItemBrand.text = product.brand
            it.rvpItemBrand.isVisible = product.brand.isNotBlank()
            it.rvpItemName.text = product.name
            it.rvpItemName.isVisible = product.name.isNotBlank()
            // Must run after the brand, name and badge visibility above are set, because the
            // margin is chosen from them.
            updateTopMargin(it)

            val formattedEndDate = product.campaignEndDateFormatted.trim()
            it.rvpItemEndDate.isVisible = product.stockStatus == StockStatus.AVAILABLE &&
                    formattedEndDate.isNotBlank()
            it.rvpItemEndDate.text = "${itemView.resources.getString(R.string.ends_on)} $formattedEndDate"

            val priceText = buildPriceText(product, isEnrichedOmnibusClubEnabled)
            // Hidden only when priceFormatted is empty, no asterisk was added and there is no
            // original price.
            it.rvpItemPrice.isVisible = !priceText.isNullOrEmpty()
            it.rvpItemPrice.text = priceText

            it.rvpItemBasePrice.isVisible = product.basePrice.isNotBlank()
            it.rvpItemBasePrice.text = product.basePrice

            it.rvpItemCheapestPrice.isVisible =
                isEnrichedOmnibusClubEnabled && product.formattedLastCheapestPrice != null
            // Text is updated only for a non-null price; when it is null the row keeps older text,
            // but the line above has already hidden the view.
            product.formattedLastCheapestPrice?.let { lowestPrice ->
                it.rvpItemCheapestPrice.text = it.rvpItemCheapestPrice.context.getString(
                    R.string.omnibus_new_label,
                    lowestPrice
                )
            }

            it.rvpItemCta.isVisible = product.stockStatus == StockStatus.AVAILABLE
            // Clears any loading state left by a tap on the previous product in this recycled row.
            it.rvpItemCta.loading = false
        }
    }
}
