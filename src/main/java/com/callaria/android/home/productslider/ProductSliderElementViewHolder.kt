/*
 * Renders one product card in a slider: image, optional text badge, name, brand, price with an
 * optional latest-price note, wishlist toggle, energy label with datasheet link, and theme colors.
 * bind stores the product, position and promotion name, and the listeners created once in init
 * read them at tap time. A card tap reports the product click, the slider selection and the slider
 * product click, in that order. A wishlist toggle tap reports removal or addition of the first
 * simple's sku, depending on the toggle's selected state.
 */
package com.callaria.android.home.productslider

import promotion.PdpSliderType
import promotion.ThemeColorizer
import app.catalog.Product2 as Product
import app.catalog.ProductDataSheet
import app.catalog.Theme
import app.product2.ProductFormatter as PriceFormatter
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
import de.draveria.shared.setDebouncedClickListener
import energy.EnergyRating
import app.slider.events.PdpSliderListener
import app.binding2.PdpDatasheetBinding as ProductSliderItemBinding
import resources.R

@Suppress("LongParameterList", "TooManyFunctions")
class ProductSliderElementViewHolder(
    val binding: ProductSliderItemBinding,
    private val homepageRowInterface: PdpSliderListener?,
    private val priceFormatter: PriceFormatter?,
    private val pdpSliderType: PdpSliderType,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var product: Product
    /**
     * Holds the last non-null promotion name passed to bind.
     */
    private lateinit var promotionName: String
    /**
     * The adapter position passed to the last bind, reported on card taps; it is NO_POSITION
     * before any bind.
     */
    private var position: Int = RecyclerView.NO_POSITION

    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.container.setDebouncedClickListener {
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
        binding.badge.setDebouncedClickListener {
            homepageRowInterface?.apply {
                // isSelected comes from inWishlist at the last bind. This holder does not flip it
                // on tap, so the toggle changes only when the adapter rebinds with a new wishlist.
                if (binding.badge.isSelected) {
                    onSkuRemoved(product.firstSimple!!.sku)
                } else {
                    onSkuAdded(product.firstSimple!!.sku)
                }
            }
        }
    }

    private fun bindBadge(badge: TextBadge) {
        // Colors fall back to default resources, and the stroke uses the text color so the outline
        // matches the text.
        val strokeWidth =
            binding.root.context.resources.getDimensionPixelSize(R.dimen.text_badge_stroke_width)
        val badgeTextColor =
            binding.root.context.getColorOrFallback(badge.color, R.color.text_badge_default_text)
        val badgeBackgroundColor =
            binding.root.context.getColorOrFallback(badge.background, R.color.text_badge_default_background)

        (binding.label.background as? GradientDrawable).apply {
            this?.setColor(badgeBackgroundColor)
            this?.setStroke(strokeWidth, badgeTextColor)
        }
        binding.label.setTextColor(badgeTextColor)

        binding.label.text = badge.text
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
        // Builds a constraint set from the image and starts the image load before the set is
        // applied to the container.
        binding.icon.createProductImageConstraints(binding.container, product.image)
            .apply {
                binding.icon.loadImage(product.image.path, priority = imagePriority)
            }
            .applyTo(binding.container)

        val badge = product.firstSimple!!.textBadge
        // isInvisible keeps the badge's layout space, so cards with and without a badge stay
        // aligned.
        binding.label.isInvisible = badge == null
        if (badge != null) {
            bindBadge(badge)
        }

        binding.titleText.text = product.name
        binding.value.text = product.brand?.name
        binding.value.isVisible = product.brand?.name.isNullOrEmpty().not()
        // The price comes from the cheapest simple, while the badge, wishlist sku and energy label
        // use the first simple. With no formatter the text is null.
        binding.detailText.text = priceFormatter?.formatPrice(
            sku = product.cheapestSimple!!.sku,
            sellingPrice = product.cheapestSimple!!.finalPrice,
            originalPrice = product.cheapestSimple!!.originalPriceIfDiscounted,
            isPriceFrom = product.isPriceFrom,
            isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled
        )
        // The footer shows only for a special price with the enriched flag on. Its text is set
        // only when a discounted original price exists, so otherwise it keeps the text from an
        // earlier bind.
        binding.footerText.isVisible =
            product.cheapestSimple!!.hasSpecialPrice && isEnrichedOmnibusShopEnabled
        product.cheapestSimple!!.originalPriceIfDiscounted?.let {
            binding.footerText.text =
                "${binding.footerText.context.getString(R.string.latest_price_info_prefix)} ${
                priceFormatter?.formatPriceText(
                    sku = product.cheapestSimple!!.sku,
                    originalPrice = it,
                    isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled
                )
                }"
        }
        // The wishlist toggle is shown and enabled on every product card.
        binding.badge.isVisible = true
        binding.badge.isEnabled = true
        binding.badge.isSelected = inWishlist

        val energyRating = product.firstSimple!!.energyEfficiency
        binding.arrow.isVisible = energyRating != null
        energyRating?.let {
            // EnergyRating.forLabel maps the rating's label to the drawable shown on the arrow
            // view.
            binding.arrow.setImageResource(EnergyRating.forLabel(it.label).plpLabel)
        }
        val datasheet = energyRating?.productDataSheet
        binding.underlinedText.apply {
            isVisible = datasheet != null
            text = datasheet?.text
            // The listener is set again on each bind and does nothing when there is no datasheet.
            setOnClickListener { onInfoLinkClicked(datasheet, this@ProductSliderElementViewHolder, it) }
        }

        ThemeColorizer.applyTheme(
            theme = theme,
            overlay = binding.headerView,
            textAreaBackground = binding.separator
        )

        // Only when isEspressoPresent returns true, the container's content description records
        // whether the first simple has any videos.
        if (isEspressoPresent()) {
            binding.container.contentDescription =
                if (product.firstSimple!!.videos.isEmpty()) PRODUCT_WITHOUT_VIDEO else PRODUCT_WITH_VIDEO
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
