/*
 * Feeds a grid RecyclerView of product listing content, placed between the headers and footers
 * held by the base adapter: normal products, hero products, promotion tiles and slider rows. Each
 * content item is classified into a view type, which picks both the holder created and the grid
 * span getSpanSize reports. Products bind with their wishlist state from wishlistIds and the
 * current theme. Replacing products or wishlist ids redraws the whole list. Slider clicks flow out
 * through a subject exposed as an Observable.
 */
package com.callaria.android.product.plp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.IdsPromotion
import app.catalog.PlpSlider
import app.catalog.Product2
import app.catalog.Theme
import com.callaria.android.domain.entity.DisplayStyle
import com.callaria.android.product.WishlistProductViewHolder
import app.binding2.PdpDatasheetBinding
import app.binding2.RecyclerViewBinding
import app.binding2.TopCropImageBinding
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.replaceAll
import common.FooterItem
import io.reactivex.rxjava3.subjects.PublishSubject
import app.product2.ProductFormatter
import productlist.ProductItemSizer
import promotion.PromotionViewHolder
import promotion.SkuActionListener
import app.nav.AnimIds
import io.reactivex.rxjava3.core.Observable

class ProductsAdapter(
    context: Context,
    private val rowInterface: SkuActionListener,
    private val priceFormatter: ProductFormatter,
    private val columnsCount: Int,
    private val itemWidth: Int,
    private val isEnrichedOmnibusShopEnabled: Boolean,
) : BaseHeaderFooterAdapter<Any>() {

    data class HeaderAttachedEvent(
        val attached: Boolean,
        val isAttachedForTheFirstTime: Boolean = false
    )

    private var theme: Theme? = null
    /**
     * Span sizes come from integer resources, read on first use and then cached for the adapter's
     * lifetime.
     */
    private val productSpan by lazy { context.resources.getInteger(AnimIds.productSpan) }
    private val idsPromotionSpan by lazy { context.resources.getInteger(AnimIds.idsPromotionSpan) }
    private val heroProductSpan by lazy { context.resources.getInteger(AnimIds.heroProductSpan) }
    private val infusionSpan by lazy { context.resources.getInteger(AnimIds.infusionSpan) }
    /**
     * Cell heights derive from itemWidth via ProductItemSizer, with true selecting the hero
     * measurement; each is measured only once.
     */
    private val cellHeight by lazy { ProductItemSizer.measureItemHeight(context, itemWidth) }
    private val heroCellHeight by lazy { ProductItemSizer.measureItemHeight(context, itemWidth, true) }
    /**
     * Skus currently on the wishlist, looked up on every product bind to set its wishlist state.
     */
    private val wishlistIds = mutableSetOf<String>()

    private val headerViewAttachedSubject by lazy { PublishSubject.create<HeaderAttachedEvent>() }
    private val filtersViewDetachedSubject by lazy { PublishSubject.create<Boolean>() }
    private val plpSliderItemClickedSubject by lazy { PublishSubject.create<String>() }

    companion object {
        // View types of the content items
        private const val ITEM_PRODUCT = 101
        private const val ITEM_HERO_PRODUCT = 103
        private const val ITEM_CONTENT_INFUSION = 104
        private const val ITEM_IDS_PROMOTION_ROW = 105
    }

    /**
     * Header and footer rows span all columnsCount columns, while content positions are first
     * shifted by the header count. Example: with 2 headers, position 5 is content item 3, and if
     * that item is an IdsPromotion the span is idsPromotionSpan.
     */
    fun getSpanSize(position: Int): Int {
        return if (isHeaderPosition(position) || isFooterPosition(position)) {
            columnsCount
        } else {
            resolveViewType(position - getHeaders().size)
        }
    }

    fun getPlpSliderItemClickedObservable(): Observable<String> = plpSliderItemClickedSubject

    /**
     * Replaces the content items in place and redraws every row, since no diff is computed.
     */
    fun updateProducts(products: List<Any>) {
        getItemsList().clear()
        getItemsList().addAll(products)
        notifyDataSetChanged()
    }

    /**
     * Requests no refresh, so rows already bound keep the previous theme until they are bound
     * again.
     */
    fun updateTheme(theme: Theme?) {
        this.theme = theme
    }

    /**
     * A full refresh follows, because any visible product may change its wishlist state.
     */
    fun updateWishlistIds(newWishlist: List<String>) {
        wishlistIds.replaceAll(newWishlist)
        notifyDataSetChanged()
    }

    /**
     * Products with DisplayStyle.NORMAL map to ITEM_PRODUCT and every other style to
     * ITEM_HERO_PRODUCT. IdsPromotion maps to the promotion row, and any other object to the
     * content infusion type.
     */
    override fun getItemTypeForContent(position: Int): Int {
        return when {
            getItemsList()[position] is Product2 -> (getItem(position) as? Product2)
                ?.takeIf { it.displayStyle == DisplayStyle.NORMAL }
                ?.let { ITEM_PRODUCT }
                ?: ITEM_HERO_PRODUCT
            getItemsList()[position] is IdsPromotion -> ITEM_IDS_PROMOTION_ROW
            else -> ITEM_CONTENT_INFUSION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Emits a first-time attached event every time adapter position 0 is bound.
        if (position == 0) {
            headerViewAttachedSubject.onNext(HeaderAttachedEvent(attached = true, isAttachedForTheFirstTime = true))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FooterItem){
            if (holder.adapterPosition <= 1) {
                headerViewAttachedSubject.onNext(HeaderAttachedEvent(attached = true))
            }
        }

        if (holder is FooterItem){
            if (holder.adapterPosition < getHeaders().size - 1) {
                filtersViewDetachedSubject.onNext(false)
            }
        }
    }

    /**
     * Detaching a FooterItem at adapterPosition 0 or more reports the header as detached. From the
     * second-to-last header position on, it also reports the filters as detached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FooterItem) {
            if (holder.adapterPosition >= 0) {
                headerViewAttachedSubject.onNext(HeaderAttachedEvent(attached = false))
            }
        }
        if (holder is FooterItem) {
            if (holder.adapterPosition >= getHeaders().size - 2) {
                filtersViewDetachedSubject.onNext(true)
            }
        }
    }

    /**
     * Here position indexes getItemsList(). The holder type chosen for the view type decides the cast,
     * so a mismatch throws ClassCastException.
     */
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemsList()[position]

        // Product binds need a non-null firstSimple, whose sku decides wishlist membership; the
        // position is passed through to the holder.
        when (holder) {
            is WishlistProductViewHolder -> (item as Product2).let { product ->
                holder.bindWithWishlist(
                    product,
                    wishlistIds.contains(product.firstSimple!!.sku),
                    theme,
                    isEnrichedOmnibusShopEnabled,
                    position
                )
            }
            is PromotionViewHolder -> item.let {
                holder.bindPromotion(item as IdsPromotion)}
            is ContentInfusionSliderViewHolder -> holder.bind(item as PlpSlider)
        }
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Both product types share one layout and differ only in fixed height: cellHeight for
            // normal products and heroCellHeight for hero products.
            ITEM_PRODUCT, ITEM_HERO_PRODUCT -> PdpDatasheetBinding.inflate(inflater, parent, false)
                .apply {
                    root.layoutParams.height = if (viewType == ITEM_PRODUCT) cellHeight else heroCellHeight
                }.let {
                    WishlistProductViewHolder(it, rowInterface, priceFormatter)
                }
            ITEM_IDS_PROMOTION_ROW -> TopCropImageBinding.inflate(inflater, parent, false)
                .apply {
                    root.layoutParams.height = cellHeight
                }.let { PromotionViewHolder(it, rowInterface) }
            else -> {
                // Slider rows keep their inflated height and push item clicks into
                // plpSliderItemClickedSubject, which getPlpSliderItemClickedObservable exposes.
                RecyclerViewBinding.inflate(inflater, parent, false)
                    .let { ContentInfusionSliderViewHolder(it, plpSliderItemClickedSubject) }
            }
        }
    }

    // Span size of a content item, chosen by its view type
    private fun resolveViewType(position: Int): Int {
        // Position here is a content index, not an adapter position. The product branch repeats
        // the NORMAL check, so hero products get heroProductSpan.
        return when (getItemTypeForContent(position)) {
            ITEM_IDS_PROMOTION_ROW -> idsPromotionSpan
            ITEM_CONTENT_INFUSION -> infusionSpan
            else -> {
                (getItem(position) as? Product2)
                    ?.takeIf { it.displayStyle == DisplayStyle.NORMAL }
                    ?.let { productSpan }
                    ?: heroProductSpan
            }
        }
    }
}
