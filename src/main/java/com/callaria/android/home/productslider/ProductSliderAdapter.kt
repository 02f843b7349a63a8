/*
 * Shows a horizontal row of product cards, promotion tiles and an optional trailing call-to-action
 * card, all sized to one shared width and height. updateProducts builds the item list and stores
 * the wishlist, theme and promotion name, and onBindViewHolder hands these to each holder;
 * updateWishlist replaces only the wishlist. getItemViewType maps each item's class to a numeric
 * code, onCreateViewHolder inflates the binding for that code, and onBindViewHolder picks its
 * branch by holder class, so all three must agree.
 */
package com.callaria.android.home.productslider

import promotion.PdpSliderType
import promotion.PromotionViewHolder
import app.catalog.IdsPromotion
import app.catalog.Product2 as Product
import app.catalog.ProductBase as ProductListItem
import app.catalog.SliderCtaItem
import app.catalog.Theme
import app.product2.ProductFormatter as PriceFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.replaceAll
import productlist.ProductItemSizer
import app.binding2.PdpDatasheetBinding as ProductSliderItemBinding
import app.binding2.TopCropImageBinding as PromotionItemBinding
import app.binding2.TitleContentSubtitleBinding
import app.slider.events.PdpSliderListener
import resources.R

@Suppress("LongParameterList")
class ProductSliderAdapter(
    context: Context,
    private val rowInterface: PdpSliderListener,
    private val priceFormatter: PriceFormatter? = null,
    private val imagePriority: Priority = Priority.NORMAL,
    private val isEnrichedOmnibusShopEnabled: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card width is a fraction of the screen width. For example, a 1080 px screen with a fraction
     * of 0.4 gives 432 px, truncated by toInt. It is computed lazily on first access, at the first
     * inflation.
     */
    private val itemWidth: Int by lazy {
        (context.getScreenWidth() * context.resources.getFraction(R.fraction.product_slider_item_width, 1, 1)).toInt()
    }
    /**
     * Height is measured from itemWidth, so every card type in the row gets the same height as a
     * product card.
     */
    private val itemHeight: Int by lazy { ProductItemSizer.measureItemHeight(context, itemWidth) }
    /**
     * Skus in the wishlist; each product card checks its first simple's sku against this list when
     * bound.
     */
    private val wishlist = arrayListOf<String>()
    /**
     * Products in the order given, followed by the CTA item when there is one; the element classes
     * drive getItemViewType.
     */
    private val items = arrayListOf<Any>()
    /**
     * Kept across updates: a null promotionName in updateProducts leaves the previous name in
     * place.
     */
    private var promotionName: String? = null
    private var theme: Theme? = null

    @Suppress("ComplexMethod")
    fun updateProducts(
        products: List<ProductListItem>,
        promotionName: String?,
        sliderCtaItem: SliderCtaItem? = null,
        wishlist: List<String>,
        theme: Theme?,
    ) {
        // The CTA item is appended after all products, so it is always the last card.
        val newItems = arrayListOf<Any>()
        newItems.addAll(products)
        sliderCtaItem?.let {
            newItems.add(it)
        }
        // Nothing to refresh when the items and a non-empty wishlist are unchanged
        if (newItems == items && this.wishlist.isNotEmpty() && this.wishlist == wishlist) {
            // The stored wishlist starts empty, so the first call never returns early. A changed
            // theme or promotion name alone, with equal items and wishlist, does not refresh the
            // row.
            return
        }
        this.wishlist.replaceAll(wishlist)
        this.theme = theme
        items.replaceAll(newItems)
        promotionName?.let {
            this.promotionName = promotionName
        }
        // Rebinds every position; there is no per-item diff.
        notifyDataSetChanged()
    }

    /**
     * Rebinds all cards so each product's wishlist toggle is recomputed, while items and theme
     * stay unchanged.
     */
    fun updateWishlist(wishlist: List<String>) {
        this.wishlist.replaceAll(wishlist)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Codes are 1 for Product, 3 for IdsPromotion and 2 for anything else, such as the
        // SliderCtaItem; they must match the branches in onCreateViewHolder.
        return when (items[position]) {
            is Product -> 1
            is IdsPromotion -> 3
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductSliderElementViewHolder -> {
                // The holder class came from getItemViewType for this position, so the item here
                // is a Product.
                val product = items[position] as Product
                holder.bind(
                    product = product,
                    promotionName = promotionName,
                    inWishlist = wishlist.contains(product.firstSimple!!.sku),
                    imagePriority = imagePriority,
                    theme = theme,
                    isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled,
                    position = position,
                )
            }
            is PromotionViewHolder -> {
                val promotionIds = items[position] as IdsPromotion
                holder.bindPromotion(promotionIds)
            }
            else -> {
                (holder as ProductSliderCtaViewHolder).bind(
                    sliderCtaItem = items[position] as SliderCtaItem,
                    promotionName = promotionName,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val binding = ProductSliderItemBinding.inflate(layoutInflater, parent, false)
                // Overwrites the inflated layout params so product, promotion and CTA cards share
                // the row's computed size.
                binding.root.layoutParams.width = itemWidth
                binding.root.layoutParams.height = itemHeight

                // Product cards here are always created with PdpSliderType.Default.
                ProductSliderElementViewHolder(
                    binding = binding,
                    homepageRowInterface = rowInterface,
                    priceFormatter = priceFormatter,
                    pdpSliderType = PdpSliderType.Default,
                )
            }
            3 -> {
                val binding = PromotionItemBinding.inflate(layoutInflater, parent, false)
                binding.root.layoutParams.width = itemWidth
                binding.root.layoutParams.height = itemHeight

                PromotionViewHolder(
                    binding = binding,
                    productRowInterface = rowInterface,
                )
            }
            else -> {
                val binding = TitleContentSubtitleBinding.inflate(layoutInflater, parent, false)
                binding.root.layoutParams.width = itemWidth
                binding.root.layoutParams.height = itemHeight

                ProductSliderCtaViewHolder(
                    binding = binding,
                    homepageRowInterface = rowInterface,
                )
            }
        }
    }
}
