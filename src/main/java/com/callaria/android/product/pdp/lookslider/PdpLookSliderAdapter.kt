/*
 * Feeds a horizontal product-detail slider whose entries are products, two kinds of look tiles and
 * a call-to-action tile. updateLooksSlider takes in a new section, stores its theme, its promotion
 * name and a slider state derived from the section kind, then redraws everything, while
 * updateWishlist only refreshes product tiles. getItemViewType maps each entry kind to a number
 * from 1 to 4. onCreateViewHolder inflates a matching binding sized from the shared item width and
 * height, and onBindViewHolder casts the entry back to its kind. Holders receive the slider state
 * when they are created.
 */
package com.callaria.android.product.pdp.lookslider

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Theme
import com.bumptech.glide.Priority
import product.slider.SliderItem as ProductLooksItem
import product.slider.SliderSection
import com.callaria.android.home.productslider.ProductSliderCtaViewHolder
import com.callaria.android.home.productslider.ProductSliderElementViewHolder
import app.binding2.ImageTextsBinding2
import app.binding2.ImageTwoTextBinding
import app.binding2.PdpDatasheetBinding
import app.binding2.TitleContentSubtitleBinding
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.replaceAll
import app.slider.events.PdpSliderListener
import app.pdp.slider.PdpSliderLookSimpleViewHolder
import app.pdp.slider.PdpSliderLookViewHolder
import app.product2.ProductFormatter
import productlist.ProductItemSizer
import promotion.PdpSliderType
import app.nav.FractionRes

class PdpLookSliderAdapter(
    context: Context,
    private val rowInterface: PdpSliderListener?,
    private val priceFormatter: ProductFormatter? = null,
    private val imagePriority: Priority = Priority.NORMAL,
    private val isEnrichedOmnibusShopEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Width of product and CTA tiles is the screen width times the sliderItemWidth fraction,
     * truncated to an Int, so a 1080 px screen with a fraction of 0.4 gives 432. It is lazy, so it
     * is measured once, when the first holder is created.
     */
    private val itemWidth by lazy {
        (context.getScreenWidth() * context.resources.getFraction(FractionRes.sliderItemWidth, 1, 1)).toInt()
    }
    /**
     * All four tile kinds share this height, which is measured from itemWidth so tiles keep
     * ProductItemSizer's proportions.
     */
    private val itemHeight by lazy {
        ProductItemSizer.measureItemHeight(context, itemWidth)
    }
    private val wishlistIds = ArrayList<String>()
    private val items = ArrayList<ProductLooksItem>()
    private var promotionName: String? = null
    private var looksSliderInfo: Theme? = null
    /**
     * It stays Default until the first section arrives, and each updateLooksSlider call replaces
     * it.
     */
    private var looksSliderState: PdpSliderType = PdpSliderType.Default

    private fun toSliderState(productLooksSlider: SliderSection): PdpSliderType {
        // Infusion sections carry their tracking name into the state, and a missing name becomes
        // an empty string. Plain look sliders map to Standard.
        return when (productLooksSlider) {
            is SliderSection.Infusion -> PdpSliderType.InfusionSlider(productLooksSlider.lookEnglishTrackingName.orEmpty())
            is SliderSection.LooksSlider -> PdpSliderType.Standard
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLooksSlider(looksSlider: SliderSection, promotionName: String?) {
        // If the items equal those already shown there is nothing to redraw, so the theme, state
        // and promotion name are also left unchanged.
        if (looksSlider.items == items) {
            return
        }

        looksSliderState = toSliderState(looksSlider)

        wishlistIds.replaceAll(wishlistIds)
        looksSliderInfo = looksSlider.productTheme

        // A null promotion name keeps the previous one instead of clearing it.
        if (promotionName != null) {
            this.promotionName = promotionName
        }

        items.replaceAll(looksSlider.items)
        // Both the count and the kinds of entries can change, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun updateWishlist(wishlist: List<String>) {
        // Skips the work when the ids match element by element.
        if (wishlistIds == wishlist) {
            return
        }

        wishlistIds.replaceAll(wishlist)

        // Only product tiles show a wishlist marker, so look and CTA tiles are not rebound. With
        // entries [product, look, product], positions 0 and 2 are notified.
        items.forEachIndexed { index, item ->
            if (item is ProductLooksItem.ProductItem)
                notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the branches in onCreateViewHolder.
        return when (items[position]) {
            is ProductLooksItem.ProductItem -> 1
            is ProductLooksItem.LookSliderItem -> 2
            is ProductLooksItem.BorderedLookSliderItem -> 3
            is ProductLooksItem.CtaSliderItem -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductSliderElementViewHolder -> {
                val item = items[position] as ProductLooksItem.ProductItem
                holder.bind(
                    product = item.content,
                    promotionName = promotionName,
                    inWishlist = wishlistIds.contains(item.content.firstSimple!!.sku),
                    imagePriority = imagePriority,
                    theme = looksSliderInfo,
                    isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled,
                    position = position
                )
            }
            is PdpSliderLookViewHolder -> {
                val item = items[position] as ProductLooksItem.BorderedLookSliderItem
                holder.bindLook(item, imagePriority)
            }
            is PdpSliderLookSimpleViewHolder -> {
                val item = items[position] as ProductLooksItem.LookSliderItem
                holder.bindLook(item, imagePriority)
            }
            else -> {
                val ctaHolder = holder as ProductSliderCtaViewHolder
                val item = items[position] as ProductLooksItem.CtaSliderItem
                ctaHolder.bind(item.content, promotionName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Product tiles get both a fixed width and a fixed height, while the two look layouts
            // only get a fixed height and keep their layout width.
            1 -> {
                val binding =
                    PdpDatasheetBinding.inflate(inflater, parent, false)
                binding.root.layoutParams.width = itemWidth
                binding.root.layoutParams.height = itemHeight
                ProductSliderElementViewHolder(binding, rowInterface, priceFormatter, looksSliderState)
            }
            2 -> {
                val binding = ImageTwoTextBinding.inflate(inflater, parent, false)
                binding.root.layoutParams.height = itemHeight
                PdpSliderLookSimpleViewHolder(binding, rowInterface, looksSliderState)
            }
            3 -> {
                val binding = ImageTextsBinding2.inflate(inflater, parent, false)
                binding.root.layoutParams.height = itemHeight
                PdpSliderLookViewHolder(binding, rowInterface, looksSliderState)
            }
            else -> {
                val binding = TitleContentSubtitleBinding.inflate(inflater, parent, false)
                binding.root.layoutParams.width = itemWidth
                binding.root.layoutParams.height = itemHeight
                ProductSliderCtaViewHolder(binding, rowInterface)
            }
        }
    }
}
