/*
 * Binds one product to a list row. For a normal product, bind fills the image, text badge, title,
 * brand, price, energy label, data sheet link and latest-price footer, then applies the theme
 * colours. For a placeholder product it only sets the placeholder background. Click listeners are
 * registered once, when the holder is built. They read the product, promotion name and position
 * that the most recent bind stored, so each click reports whatever row the holder currently shows.
 */
package com.callaria.android.product

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Image2
import app.catalog.Product2
import app.catalog.ProductDataSheet
import app.catalog.Theme
import com.bumptech.glide.Priority
import com.callaria.android.base.createProductImageConstraints
import com.callaria.android.base.loadImage
import com.callaria.android.domain.entity.TextBadge
import app.binding2.PdpDatasheetBinding
import de.draveria.shared.getColorOrFallback
import de.draveria.shared.setDebouncedClickListener
import energy.EnergyRating
import app.product2.ProductFormatter
import promotion.ProductRowInterface
import promotion.ThemeColorizer
import app.nav.ColorRes
import app.nav.DimenRes
import app.nav.StyleIds

open class BaseProductViewHolder<T : ProductRowInterface> constructor(
    val binding: PdpDatasheetBinding,
    protected val productRowInterface: T,
    private val priceFormatter: ProductFormatter
) : RecyclerView.ViewHolder(binding.root) {

    protected lateinit var product: Product2
    private var promotionName: String? = null
    /**
     * Subclasses read the bound position through this getter, because the backing position field
     * is private.
     */
    protected val productPosition: Int get() = position

    /**
     * Setup only registers lambdas, and they read product, promotionName and position only when
     * clicked. A subclass override of setupListeners also runs here, before the subclass's own
     * properties are initialised.
     */
    init {
        setupListeners()
    }

    /**
     * RecyclerView.NO_ID is -1L, so the position reads -1 until the first bind sets it.
     */
    private var position: Int = RecyclerView.NO_ID.toInt()

    fun bind(
        product: Product2,
        promotionName: String?,
        imagePriority: Priority,
        textBadgesEnabled: Boolean,
        theme: Theme?,
        isEnrichedOmnibusShopEnabled: Boolean,
        position: Int
    ) {
        this.product = product
        this.position = position
        // Every bind overwrites the promotionName, including with null, so a recycled holder keeps
        // none.
        this.promotionName = promotionName
        // Nothing in this class shows the badge again, so every bind leaves it hidden.
        binding.badge.visibility = GONE
        // This branch changes only the background colour. Every other view keeps what the previous
        // bind set on it.
        if (product.isPlaceholder) {
            binding.container.setBackgroundColor(
                binding.root.context.getColor(ColorRes.placeholderBackground)
            )
        } else {
            // The constraints come from the display image and are applied to the container before
            // the image loads, so the icon is laid out before its bitmap arrives.
            val constraintSet = binding.icon.createProductImageConstraints(binding.container, product.displayImage)
            binding.container.setBackgroundColor(Color.TRANSPARENT)
            constraintSet.applyTo(binding.container)

            binding.icon.loadImage(url = product.displayImage.path, priority = imagePriority)
            // firstSimple must be non-null for non-placeholder products, or the !! throws. The
            // badge and energy data come from firstSimple, while the price comes from
            // cheapestSimple.
            val textBadge = product.firstSimple!!.textBadge
            // INVISIBLE keeps the badge's space in the layout. The badge content is still bound
            // below when textBadgesEnabled is false; it just stays hidden.
            binding.label.visibility =
                if (textBadge != null && textBadgesEnabled) VISIBLE else INVISIBLE
            textBadge?.let { bindTextBadge(it) }
            binding.titleText.text = product.name
            binding.value.text = product.brand?.name
            // A null brand or an empty brand name both hide the brand line.
            binding.value.visibility = if (product.brand?.name.isNullOrEmpty()) GONE else VISIBLE
            binding.detailText.text = priceFormatter.formatPrice(
                product.cheapestSimple!!.sku,
                product.cheapestSimple!!.finalPrice,
                product.cheapestSimple!!.originalPriceIfDiscounted,
                product.isPriceFrom,
                isEnrichedOmnibusShopEnabled
            )
            val efficiency = product.firstSimple!!.energyEfficiency
            // The energy label's click listener is set only when efficiency exists. With none, the
            // arrow is GONE and any earlier listener stays attached but cannot be reached.
            binding.arrow.visibility = efficiency?.let { VISIBLE } ?: GONE
            efficiency?.let {
                binding.arrow.setImageResource(
                    EnergyRating.forLabel(efficiency.label).plpLabel
                )
                binding.arrow.setOnClickListener { view ->
                    onEnergyLabelClick(efficiency.chart, this, view)
                }
            }
            val dataSheet = efficiency?.productDataSheet
            // The listener is set even without a data sheet; onDataSheetLinkClick then does
            // nothing.
            binding.underlinedText.run {
                visibility = dataSheet?.let { VISIBLE } ?: GONE
                text = dataSheet?.text
                setOnClickListener { view -> onDataSheetLinkClick(dataSheet, this@BaseProductViewHolder, view) }
            }
            // The footer shows only when both conditions hold. For example, a special price with
            // the enriched flag off keeps it GONE.
            binding.footerText.visibility = if (
                product.cheapestSimple!!.hasSpecialPrice && isEnrichedOmnibusShopEnabled
            ) VISIBLE
            else GONE

            // The text is replaced only when there is a discounted original price. Otherwise the
            // footer keeps its previous text, which matters only while it is visible. The text is
            // the prefix, a space, then the formatted price.
            product.cheapestSimple!!.originalPriceIfDiscounted?.let {
                binding.footerText.text =
                    "${binding.footerText.context.getString(StyleIds.latestPriceInfoPrefix)} ${
                    priceFormatter.formatPriceText(
                        product.cheapestSimple!!.sku,
                        it, isEnrichedOmnibusShopEnabled
                    )
                    }"
            }
            // theme may be null; ThemeColorizer receives it unchanged.
            ThemeColorizer.applyTheme(theme, binding.headerView, binding.separator)
        }


    }

    /**
     * Text and border share textColor. Each colour falls back to a default resource through
     * getColorOrFallback.
     */
    private fun bindTextBadge(badge: TextBadge) {
        val radius =
            binding.root.context.resources.getDimensionPixelSize(DimenRes.textBadgeStrokeWidth)
        val textColor = binding.root.context.getColorOrFallback(badge.color,ColorRes.defaultBadgeText)
        val bgColor = binding.root.context.getColorOrFallback(badge.background, ColorRes.defaultBadgeBackground)
        // If the label background is not a GradientDrawable, only the text and its colour are set.
        val shape = binding.label.background as? GradientDrawable
        shape?.setColor(bgColor)
        shape?.setStroke(radius, textColor)

        binding.label.setTextColor(textColor)
        binding.label.text = badge.text
    }

    /**
     * Clicks are debounced and ignored for placeholders. onProductClick always fires before
     * onPromotionSelected, and onPromotionSelected fires only when the bind supplied a promotion
     * name.
     */
    open fun setupListeners() {
        binding.container.setDebouncedClickListener {
            if (!product.isPlaceholder) {
                productRowInterface.onProductClick(product, itemView, position = productPosition)
                promotionName?.let { productRowInterface.onPromotionSelected(it) }
            }
        }
    }

    /**
     * When chart is null the callback still fires, with an empty string as the URL.
     */
    private fun onEnergyLabelClick(chart: Image2?, target: BaseProductViewHolder<T>, view: View) {
        target.productRowInterface.onUrlOpened(chart?.path ?: "")
    }

    /**
     * A null data sheet makes the link click do nothing.
     */
    private fun onDataSheetLinkClick(dataSheet: ProductDataSheet?, target: BaseProductViewHolder<T>, view: View) {
        dataSheet?.let {
            target.productRowInterface.onLinkClick(it.url)
        }
    }
}
