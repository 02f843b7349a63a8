/*
 * Shows a list of catalog sections in a RecyclerView: each section class maps to an integer view
 * type, that type builds a matching holder, and the section at each position is bound into it. The
 * item list comes from the DiffingHeaderFooterAdapter base, while this class keeps two wishlist
 * slug lists that feed product sliders and look rows. Product wishlist changes go out either as a
 * targeted payload refresh or as a full reset. Attach and detach callbacks drive look-item
 * subscriptions and a stream that reports whether a looks heading is on screen. Every holder
 * receives rowInterface cast to the listener interface its type needs.
 */
package com.callaria.android.base

import app.catalog.BigSliderSection
import app.catalog.CategoryBubblesSliderSection
import app.catalog.FixedBannerSection
import app.catalog.LookBubblesSection
import app.catalog.LookFiltersSection
import app.catalog.LookHeadingSection
import app.catalog.LookPromotionSection
import app.catalog.LookSection
import app.catalog.NoLooksFoundSection
import app.catalog.ProductsSection
import app.catalog.PromotionBarSection
import app.catalog.SecondBannerSection
import app.catalog.SingleLookPromotionSection
import app.catalog.BannerSection
import app.ui.rows.BubbleRowHolder
import app.ui.rows.FilterRowHolder
import app.ui.rows.LookItemHolder
import app.ui.rows.LookRowHolder
import app.ui.rows.ProductImageHolder
import app.ui.rows.PromotionItemHolder
import productlist.ContentWidthCalculator
import app.content.BaseView
import app.content.DiffingHeaderFooterAdapter
import app.content.HeaderFooterViewHolder
import app.startmessage2.DynamicEmptySection
import app.product2.ProductFormatter
import app.R
import app.slider.events.HomeSliderItemListener as CategoryBubblesRowInterface
import app.slider.events.HomeListener as HomepageRowInterface
import app.slider.events.LookListener as LookRowInterface
import promotion2.PromotionListView
import app.binding2.FrameRootBinding as EmptySectionBinding
import app.binding2.ShoppableProductBinding as SingleLookPromotionBinding
import app.binding2.RecyclerPageBinding as CategoryBubblesSectionBinding
import app.binding2.FramedRecyclerBinding as LookBubblesRowBinding
import app.binding2.FrameTextBinding as LookFiltersRowBinding
import app.binding2.ExpandableTextBinding as LooksHeadingBinding
import app.binding2.ImageTextPairBinding as ProductImageRowBinding
import app.binding2.ImageOnlyBinding as BannerSectionBinding
import app.binding2.PhotoBinding as FixedBannerSectionBinding
import app.binding2.ConstraintPanelBinding as SecondBannerSectionBinding
import app.binding2.HomeSliderBinding as SliderSectionBinding
import app.binding2.MultiCardBinding as LookRowBinding
import app.binding2.LinearCardBinding as LookPromotionItemBinding
import com.callaria.android.base.viewholders.BannerViewHolder
import com.callaria.android.base.viewholders.BigSliderSectionViewHolder
import com.callaria.android.base.viewholders.CategoryBubblesViewHolder
import com.callaria.android.base.viewholders.FixedBannerViewHolder
import com.callaria.android.base.viewholders.LooksHeadingViewHolder
import com.callaria.android.base.viewholders.ProductSliderSectionViewHolder
import com.callaria.android.base.viewholders.PromotionBarViewHolder
import com.callaria.android.base.viewholders.SecondBannerViewHolder
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.replaceAll
import com.callaria.android.base.portraitScreenWidth as getPortraitScreenWidth
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShopDynamicContentAdapter(
    private val rowInterface: BaseView,
    private val priceFormatter: ProductFormatter?,
    private val allowCategoryBubbleAnimation: Boolean,
    private val allowItemAnimation: Boolean,
    private val productListRecyclerWidthProvider: ContentWidthCalculator,
    private val isEnrichedOmnibusShopEnabled: Boolean
) : DiffingHeaderFooterAdapter(allowItemAnimation) {

    /**
     * Product slugs currently wishlisted; passed whole to each product slider on a full bind and
     * on a wishlist payload.
     */
    private val wishlistSlugs = ArrayList<String>()
    /**
     * Wishlisted look slugs; a look row is shown as wishlisted when its look's slug is in this
     * list.
     */
    private val looksWishlistSlugs = ArrayList<String>()
    /**
     * Created only on first access, so an adapter that never attaches a looks heading and is never
     * observed allocates no subject.
     */
    private val headerAttachedSubject = lazy { PublishSubject.create<Boolean>() }
    /**
     * Attach, detach and observeHeaderAttached all go through this getter, so they share one
     * subject.
     */
    private val headerAttachedSubjectInternal: PublishSubject<Boolean> get() = headerAttachedSubject.value

    /**
     * Always does a full notifyDataSetChanged, even for unchanged slugs, because look rows read
     * this list only in bindContentViewHolder.
     */
    fun setLooksWishlistSlugs(looksWishlistSlugs: List<String>) {
        this.looksWishlistSlugs.replaceAll(looksWishlistSlugs)
        notifyDataSetChanged()
    }

    fun setWishlist(wishlist: List<String>) {
        // List equality compares elements in order, so the same slugs in a new order still count
        // as a change; an identical list returns without any notify.
        if (wishlistSlugs == wishlist) { return }

        wishlistSlugs.replaceAll(wishlist)
        // Sections are looked up in the list wrapped by withHeaderFooter, so the indices passed to
        // notifyItemChanged are positions in that wrapped list.
        val content = withHeaderFooter(getItemsList())
        if (allowItemAnimation) {
            // Only product sliders show wishlist state, so only they get a partial refresh
            getItemsList().mapNotNull { (it as? ProductsSection) }
                .forEach {
                    // The payload true reaches onBindViewHolder, which then only calls
                    // updateWishlist on the slider instead of rebinding it.
                    notifyItemChanged(content.indexOf(it), true)
                }
        } else {
            // Without item animation every row is rebound, and sliders pick up the new
            // wishlistSlugs through bindContentViewHolder.
            notifyDataSetChanged()
        }
    }

    // Empty and unknown sections share the fallback view type
    override fun getItemTypeForContent(position: Int): Int = when (getItem(position)) {
        is DynamicEmptySection -> 33333
        is CategoryBubblesSliderSection -> 1
        is PromotionBarSection -> 2
        is BannerSection -> 5
        is FixedBannerSection -> 9
        is BigSliderSection -> 7
        is ProductsSection -> 8
        is SecondBannerSection -> 10
        is LookHeadingSection -> 11
        is LookBubblesSection -> 12
        is LookSection -> 13
        is LookFiltersSection -> 14
        is NoLooksFoundSection -> 15
        is LookPromotionSection -> 16
        is SingleLookPromotionSection -> 17
        else -> 33333
    }

    /**
     * Handles partial binds for product sliders; every other holder, and a product slider bound
     * with no payloads, goes to the base adapter's bind path.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is ProductSliderSectionViewHolder && payloads.isNotEmpty()) {
            // A true payload asks for a wishlist refresh only
            if (payloads[0] as? Boolean == true) {
                // Only the first payload is read; if it is not true, a product slider with
                // payloads is left as it was, with no full rebind.
                holder.updateWishlist(wishlistSlugs)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Paired with onViewDetachedFromWindow: a looks heading emits true here and false there, and a
     * look item subscribes to its events while visible and clears them on detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LooksHeadingViewHolder -> headerAttachedSubjectInternal.onNext(true)
            is LookItemHolder -> holder.subscribeEvents()
            else -> { /* do nothing */ }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LooksHeadingViewHolder -> headerAttachedSubjectInternal.onNext(false)
            is LookItemHolder -> holder.clearDisposables()
        }
    }

    /**
     * PublishSubject does not replay, so subscribers see only events after they subscribe;
     * distinctUntilChanged collapses repeats, e.g. attach, attach, detach emits true then false.
     */
    fun observeHeaderAttached(): Observable<Boolean> =
        headerAttachedSubjectInternal.distinctUntilChanged()

    /**
     * Each branch binds only when the item at position has the section class its holder was built
     * for; a null item or a mismatched section leaves the holder untouched.
     */
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryBubblesViewHolder -> getItem(position)?.let {
                when (it) {
                    is CategoryBubblesSliderSection -> holder.bind(it)
                    else -> { /* do nothing */ }
                }
            }
            is PromotionBarViewHolder -> getItem(position)?.let {
                when (it) {
                    is PromotionBarSection -> holder.bind(it)
                    else -> { /* do nothing */ }
                }
            }
            is BigSliderSectionViewHolder -> getItem(position)?.let {
                when (it) {
                    is BigSliderSection -> holder.bind(it, position)
                    else -> { /* do nothing */ }
                }
            }
            is ProductSliderSectionViewHolder -> getItem(position)?.let {
                when (it) {
                    is ProductsSection -> holder.bind(it, position, wishlistSlugs)
                    else -> { /* do nothing */ }
                }
            }
            is BannerViewHolder -> getItem(position)?.let {
                when (it) {
                    is BannerSection -> holder.bind(it, position)
                    else -> { /* do nothing */ }
                }
            }
            is FixedBannerViewHolder -> getItem(position)?.let {
                // True only when the next item is also a fixed banner, e.g. items [fixed, fixed,
                // products] give true at 0 and false at 1; the size check stops a lookup past the
                // last item.
                val isOtherSpaceNeeded =
                    position + 1 < getItemsList().size && getItem(position + 1) is FixedBannerSection
                when (it) {
                    is FixedBannerSection -> holder.bind(it, position, isOtherSpaceNeeded)
                    else -> { /* do nothing */ }
                }
            }
            is SecondBannerViewHolder -> getItem(position)?.let {
                when (it) {
                    is SecondBannerSection -> holder.bind(it, position)
                    else -> { /* do nothing */ }
                }
            }
            is LooksHeadingViewHolder -> getItem(position)?.let {
                when (it) {
                    is LookHeadingSection -> holder.bind(it.title, it.subtitle)
                    else -> { /* do nothing */ }
                }
            }
            is BubbleRowHolder -> getItem(position)?.let {
                when (it) {
                    is LookBubblesSection -> holder.setBubbles(it.bubbles)
                    else -> { /* do nothing */ }
                }
            }
            is LookRowHolder -> getItem(position)?.let {
                // A look section with no newLook is not bound; the wishlisted flag is whether the
                // look's slug is in looksWishlistSlugs.
                when (it) {
                    is LookSection -> it.newLook?.let { look ->
                        holder.bindLook(
                            look,
                            position,
                            looksWishlistSlugs.contains(look.slug)
                        )
                    }
                    else -> { /* do nothing */ }
                }
            }
            is FilterRowHolder -> getItem(position)?.let {
                when (it) {
                    is LookFiltersSection -> holder.bindFilter(it.appliedFilter)
                    else -> { /* do nothing */ }
                }
            }
            is ProductImageHolder -> getItem(position)?.let {
                when (it) {
                    is NoLooksFoundSection -> holder.bindImage(it.productImage)
                    else -> { /* do nothing */ }
                }
            }
            is PromotionItemHolder -> getItem(position)?.let {
                when (it) {
                    is LookPromotionSection -> holder.bindPromotion(it)
                    else -> { /* do nothing */ }
                }
            }
            is LookItemHolder -> getItem(position)?.let {
                when (it) {
                    is SingleLookPromotionSection -> holder.bindLook(it)
                    else -> { /* do nothing */ }
                }
            }
            else -> { /* do nothing */ }
        }
    }

    /**
     * viewType comes from getItemTypeForContent; 33333 and any number without a branch fall to the
     * empty holder. Each cast of rowInterface throws ClassCastException if it does not implement
     * the interface that type needs, so the view passed in must implement every listener for the
     * section types it shows.
     */
    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Read once per holder creation and passed to the three banner holders.
        val width = context.getScreenWidth()

        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            1 -> {
                val binding = CategoryBubblesSectionBinding.inflate(inflater, parent, false)
                // Animation length for the bubble row comes from the short_anim_time integer
                // resource.
                val duration = context.resources.getInteger(R.integer.short_anim_time)
                // The bubble row scrolls horizontally; its layout manager is set before the holder
                // is built.
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                CategoryBubblesViewHolder(
                    binding,
                    rowInterface as CategoryBubblesRowInterface,
                    duration,
                    allowCategoryBubbleAnimation
                )
            }
            // The promotion bar is a view built in code, so nothing is inflated against parent for
            // this type.
            2 -> PromotionBarViewHolder(
                PromotionListView(context),
                rowInterface as HomepageRowInterface
            )
            5 -> {
                val binding = BannerSectionBinding.inflate(inflater, parent, false)
                BannerViewHolder(
                    binding,
                    rowInterface as HomepageRowInterface,
                    width
                )
            }
            7 -> {
                val binding = SliderSectionBinding.inflate(inflater, parent, false)
                BigSliderSectionViewHolder(
                    binding,
                    rowInterface as HomepageRowInterface
                )
            }
            8 -> {
                // Types 7 and 8 inflate the same slider layout and differ only in holder; the
                // product slider also gets the price formatter and the omnibus flag.
                val binding = SliderSectionBinding.inflate(inflater, parent, false)
                ProductSliderSectionViewHolder(
                    binding,
                    rowInterface as HomepageRowInterface,
                    priceFormatter,
                    isEnrichedOmnibusShopEnabled
                )
            }
            9 -> {
                val binding = FixedBannerSectionBinding.inflate(inflater, parent, false)
                FixedBannerViewHolder(
                    binding,
                    rowInterface as HomepageRowInterface,
                    width
                )
            }
            10 -> {
                val binding = SecondBannerSectionBinding.inflate(inflater, parent, false)
                SecondBannerViewHolder(
                    binding,
                    rowInterface as HomepageRowInterface,
                    width
                )
            }
            11 -> {
                val binding = LooksHeadingBinding.inflate(inflater, parent, false)
                LooksHeadingViewHolder(
                    binding,
                    rowInterface as LookRowInterface
                )
            }
            12 -> {
                val binding = LookBubblesRowBinding.inflate(inflater, parent, false)
                BubbleRowHolder(
                    binding,
                    rowInterface as LookRowInterface
                )
            }
            13 -> {
                val binding = LookRowBinding.inflate(inflater, parent, false)
                // Look rows are sized from the portrait screen width plus the look_item_spacing
                // dimension, not from the current width read above.
                val spacing = context.resources.getDimensionPixelSize(R.dimen.look_item_spacing)
                val portraitWidth = context.getPortraitScreenWidth()
                LookRowHolder(
                    binding,
                    rowInterface as LookRowInterface,
                    spacing,
                    portraitWidth
                )
            }
            14 -> {
                val binding = LookFiltersRowBinding.inflate(inflater, parent, false)
                FilterRowHolder(
                    binding,
                    rowInterface as LookRowInterface
                )
            }
            15 -> {
                val binding = ProductImageRowBinding.inflate(inflater, parent, false)
                val portraitWidth = context.getPortraitScreenWidth()
                ProductImageHolder(
                    binding,
                    portraitWidth
                )
            }
            16 -> {
                val binding = LookPromotionItemBinding.inflate(inflater, parent, false)
                PromotionItemHolder(
                    binding,
                    rowInterface as LookRowInterface
                )
            }
            17 -> {
                val binding = SingleLookPromotionBinding.inflate(inflater, parent, false)
                LookItemHolder(
                    binding,
                    rowInterface as HomepageRowInterface,
                    priceFormatter,
                    productListRecyclerWidthProvider
                )
            }
            else -> {
                // Fallback for empty sections and unknown types: inflated without attaching to
                // parent, then wrapped as a plain header/footer holder.
                val binding = EmptySectionBinding.inflate(inflater, parent, false)
                HeaderFooterViewHolder(binding.root)
            }
        }
    }

    companion object
}
