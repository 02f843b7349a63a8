package com.callaria.android.home.productslider

import promotion.PdpSliderType
import promotion.ThemeColorizer
import entity.Product
import app.catalog.ProductDataSheet
import app.catalog.Theme
import price.PriceFormatter
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.callaria.android.base.createProductImageConstraints
import com.callaria.android.base.loadImage
import com.callaria.android.domain.entity.TextBadge
import de.draveria.shared.getColorOrFallback
import de.draveria.shared.isEspressoPresent
import de.draveria.shared.setDebouncedClickListener as setOnThrottledClickListener
import energy.EnergyRating
import app.slider.events.PdpSliderListener
import databinding.ProductSliderItemBinding
import resources.R

/**
 * Product card in the slider. Holders are recycled, so every bind must reset every view state it
 * touches.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class ProductSliderElementViewHolder(
    val binding: ProductSliderItemBinding,
    private val homepageRowInterface: PdpSliderListener?,
    private val priceFormatter: PriceFormatter?,
    private val pdpSliderType: PdpSliderType,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var product: Product
    /**
     * lateinit with no null path: clicking a product requires that bind has received a non-null
     * promotionName at least once.
     */
    private lateinit var promotionName: String
    private var position: Int = RecyclerView.NO_POSITION

    init {
        setupListeners()
    }

    /**
     * Listeners are attached once in init and read product, position and promotionName at click
     * time.
     */
    private fun setupListeners() {
        binding.productItemContainer.setOnThrottledClickListener {
            homepageRowInterface?.apply {
                onProductClick(product, itemView, pdpSliderType, position)
                onSliderSelected(promotionName)
                onSliderProductClicked(
                    promotionName,
                    product,
                    position
                )
            }
        }
        binding.wishlistIcon.setOnThrottledClickListener {
            homepageRowInterface?.apply {
                // Selected state comes from inWishlist in bind. The icon is only corrected when
                // the adapter rebinds after the wishlist update.
                if (binding.wishlistIcon.isSelected) {
                    onWishlistRemoveClicked(product.firstSimple.sku)
                } else {
                    onWishlistAddClicked(product.firstSimple.sku)
                }
            }
        }
    }

    /**
     * Badge colours fall back to default resources. The stroke reuses the text colour, so border
     * and text always match.
     */
    private fun bindBadge(badge: TextBadge) {
        val strokeWidth =
            binding.root.context.resources.getDimensionPixelSize(R.dimen.text_badge_stroke_width)
        val badgeTextColor =
            binding.root.context.getColorOrFallback(badge.color, R.color.text_badge_default_text)
        val badgeBackgroundColor =
            binding.root.context.getColorOrFallback(badge.background, R.color.text_badge_default_background)

        (binding.textBadge.background as? GradientDrawable).apply {
            this?.setColor(badgeBackgroundColor)
            this?.setStroke(strokeWidth, badgeTextColor)
        }
        binding.textBadge.setTextColor(badgeTextColor)

        binding.textBadge.text = badge.text
    }

    fun bind(
        product: Product,
        promotionName: String?,
        inWishlist: Boolean,
        imagePriority: Priority,
        theme: Theme?,
        isEnrichedOmnibusShopEnabled: Boolean,
        position: Int,
    ) {
        this.product = product
        this.position = position
        if (promotionName != null) this.promotionName = promotionName
        // Constraints are built and the image load is started before the constraints are applied
        // to the container.
        createProductImageConstraints(binding.productImage, binding.productItemContainer, product.image)
            .apply {
                binding.productImage.loadImage(product.image.url, priority = imagePriority)
            }
            .applyTo(binding.productItemContainer)

        val badge = product.firstSimple.textBadge
        // Invisible rather than gone, so cards with and without badges keep the same layout.
        binding.textBadge.isInvisible = badge == null
        if (badge != null) {
            bindBadge(badge)
        }

        binding.titleText.text = product.name
        binding.productBrandTextView.text = product.brand?.name
        binding.productBrandTextView.isVisible = product.brand?.name.isNullOrEmpty().not()
        binding.detailText.text = priceFormatter?.formatPrice(
            unit = product.cheapestSimple.sku,
            price = product.cheapestSimple.price,
            priceAlternative = product.cheapestSimple.latestPrice,
            omnibusAnyDiscount = product.omnibusAnyDiscount,
            showOmnibusPrice = isEnrichedOmnibusShopEnabled
        )
        // Visibility depends on hasLatestPrice and the flag. The text below depends on latestPrice
        // being non-null, so a recycled view keeps its old text when latestPrice is null.
        binding.latestPriceInfoTextView.isVisible =
            product.cheapestSimple.hasLatestPrice && isEnrichedOmnibusShopEnabled
        product.cheapestSimple.latestPrice?.let {
            binding.latestPriceInfoTextView.text =
                "${binding.latestPriceInfoTextView.context.getString(R.string.latest_price_info_prefix)} ${
                priceFormatter?.formatPriceText(
                    unit = product.cheapestSimple.sku,
                    price = it,
                    showOmnibusPrice = isEnrichedOmnibusShopEnabled
                )
                }"
        }
        // Reset on every bind because a recycled view may carry an earlier state.
        binding.wishlistIcon.isVisible = true
        binding.wishlistIcon.isEnabled = true
        binding.wishlistIcon.isSelected = inWishlist

        val energyRating = product.firstSimple.energyLabel
        binding.productEnergyLabel.isVisible = energyRating != null
        energyRating?.let {
            binding.productEnergyLabel.setImageResource(EnergyRating.fromLabel(it.efficiencyLabel).drawableRes)
        }
        val datasheet = energyRating?.productDataSheet
        binding.underlinedText.apply {
            isVisible = datasheet != null
            text = datasheet?.text
            // Reassigned on each bind so the click uses this product's datasheet, not one from an
            // earlier product.
            setOnClickListener { onInfoLinkClicked(datasheet, this@ProductSliderElementViewHolder, it) }
        }

        ThemeColorizer.applyTheme(
            theme = theme,
            contentOverlay = binding.contentOverlay,
            separatorView = binding.separator
        )

        // Content descriptions are set only under Espresso, letting tests tell products with and
        // without video apart.
        if (isEspressoPresent()) {
            binding.productItemContainer.contentDescription =
                if (product.firstSimple.videos.isEmpty()) PRODUCT_WITHOUT_VIDEO else PRODUCT_WITH_VIDEO
        }
    }

    private fun onInfoLinkClicked(
        datasheet: ProductDataSheet?,
        viewHolder: ProductSliderElementViewHolder,
        view: View,
    ) {
        datasheet?.let {
            viewHolder.homepageRowInterface?.onLinkClick(it.url)
        }
    }

    private companion object {
        const val PRODUCT_WITHOUT_VIDEO = "Product without video"
        const val PRODUCT_WITH_VIDEO = "Product with video"
    }
}
