/*
 * Shows campaign sections in a grid RecyclerView, with header and footer slots from
 * DiffingHeaderFooterAdapter. Each content item's section class is mapped to a view type, which
 * picks the holder built in createContentViewHolder and the bind call in bindContentViewHolder.
 * getSpanSize lets a GridLayoutManager stretch every non-campaign row across maxColumns. The
 * single rowInterface is cast to a different listener per holder type, so it must implement each
 * listener for the sections shown. setServerTime must run before any campaign card is bound.
 */
package app.campaign3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.CampaignTimer
import app.content.BaseView
import app.content.DiffingHeaderFooterAdapter
import app.content.HeaderFooterViewHolder
import app.home3.RecentlyViewedView
import app.ui.binding.CampaignSliderBinding
import app.ui.binding.CardItemBinding2
import app.ui.binding.FrameContainerBinding
import app.ui.binding.HeaderBarBannerBinding
import app.ui.binding.HomeSliderBinding2
import app.ui.binding.HomeSliderCardBinding
import app.ui.binding.ImageBannerBinding
import app.ui.binding.ImageTextBinding4
import ui.listing.MessageLineBinder
import de.draveria.android.campaign.cop.CampaignViewHolder
import de.draveria.android.campaign.cop.HeaderBarBannerViewHolder
import de.draveria.android.campaign.cop.PromotionBarViewHolder
import de.draveria.android.campaign.cop.RecentlyViewedSliderViewHolder
import de.draveria.android.campaign.cop.WelmeLinSliderViewHolder
import de.draveria.android.view.TopPromotionalBarView
import de.draveria.domain.entities.campaign.CampaignSection
import de.draveria.domain.entities.campaign.CarbonNeutralSection
import de.draveria.domain.entities.campaign.HeaderBarBannerSection
import de.draveria.domain.entities.campaign.PromoSliderSection
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.campaign.ThemeDayBannerSection
import de.draveria.domain.entities.campaign.TopPromotionalBarSection
import de.draveria.domain.entities.campaign.WelmeLinSliderSection

class CampaignRowAdapter(
    private val campaignWidth: Int,
    private val maxColumns: Int,
    private val rowInterface: BaseView,
    private val liveShoppingTouchZonesEnabled: Boolean,
    private val campaignFormatter: MessageLineBinder,
    private val isEnrichedOmnibusClubEnabled: Boolean
) : DiffingHeaderFooterAdapter(false) {

    /**
     * View type ids returned by getItemTypeForContent and matched again in getSpanFor and
     * createContentViewHolder, so each id must stay distinct.
     */
    companion object {
        private const val VIEW_TYPE_CAMPAIGN = 1
        private const val VIEW_TYPE_THEME_BANNER = 2
        private const val VIEW_TYPE_RECENT_PRODUCT_SLIDER = 3
        private const val VIEW_TYPE_PROMO_SLIDER = 4
        private const val VIEW_TYPE_COMING_SOON_ITEM = 5
        private const val VIEW_TYPE_BANNER = 6
        private const val VIEW_TYPE_CARBON_NEUTRAL = 7
        private const val VIEW_TYPE_TOP_PROMO_BAR = 8
    }

    /**
     * Created by setServerTime. Binding a CampaignViewHolder reads it, and doing so before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var campaignsEndDateCalculator: CampaignTimer

    /**
     * Takes a content index with headers excluded. Slider, banner, carbon-neutral and promo-bar
     * rows take all maxColumns spans. Campaign cards and unknown sections take one span, so with
     * maxColumns 2 two campaigns sit side by side.
     */
    private fun getSpanFor(position: Int): Int {
        return when (getItemTypeForContent(position)) {
            VIEW_TYPE_RECENT_PRODUCT_SLIDER,
            VIEW_TYPE_PROMO_SLIDER,
            VIEW_TYPE_COMING_SOON_ITEM,
            VIEW_TYPE_THEME_BANNER,
            VIEW_TYPE_BANNER,
            VIEW_TYPE_CARBON_NEUTRAL,
            VIEW_TYPE_TOP_PROMO_BAR-> maxColumns
            else -> 1
        }
    }

    /**
     * Span lookup by adapter position. Headers and footers always span the full width. Other
     * positions are shifted by headerCount, so with one header, position 3 asks about content
     * index 2.
     */
    fun getSpanSize(position: Int): Int {
        return when {
            isHeaderPosition(position) || isFooterPosition(position) -> maxColumns
            else -> getSpanFor(position - headerCount)
        }
    }

    /**
     * Removes only the first HeaderBarBannerSection, if one exists. The notified position adds
     * headerCount because RecyclerView counts header rows and the backing list does not.
     */
    fun removeHeaderBanner() {
        val index = getItemsList().indexOfFirst { it is HeaderBarBannerSection }
        if (index != -1) {
            getItemsList().removeAt(index)
            notifyItemRemoved(index + headerCount)
        }
    }

    /**
     * Replaces the ending-today timer without notifying the adapter, so cards that are already
     * bound keep their old result until they are rebound.
     */
    fun setServerTime(serverTime: String) {
        campaignsEndDateCalculator = CampaignTimer(serverTime)
    }

    /**
     * Tests the item's class in this order and returns the first match.
     */
    override fun getItemTypeForContent(position: Int) = with(getItem(position)) {
        when {
            this is HeaderBarBannerSection -> VIEW_TYPE_BANNER
            this is ThemeDayBannerSection -> VIEW_TYPE_THEME_BANNER
            this is CampaignSection -> VIEW_TYPE_CAMPAIGN
            this is RecentlyViewedProductsSliderSection -> VIEW_TYPE_RECENT_PRODUCT_SLIDER
            this is WelmeLinSliderSection -> VIEW_TYPE_COMING_SOON_ITEM
            this is PromoSliderSection -> VIEW_TYPE_PROMO_SLIDER
            this is CarbonNeutralSection -> VIEW_TYPE_CARBON_NEUTRAL
            this is TopPromotionalBarSection -> VIEW_TYPE_TOP_PROMO_BAR
            // unknown sections fall back to an empty container view
            else -> 33333
        }
    }

    /**
     * Dispatches on the holder made for this position's view type and casts the item to the
     * matching section class. The fallback container holder matches no branch and stays unbound.
     */
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CampaignViewHolder -> {
                val campaign = (getItem(position) as CampaignSection).campaign
                holder.bind(
                    campaign,
                    campaignsEndDateCalculator.isEndingToday(campaign.endTime),
                    liveShoppingTouchZonesEnabled
                )
            }
            is ThemeDayBannerViewHolder -> holder.bind(getItem(position) as ThemeDayBannerSection)
            is HeaderBarBannerViewHolder -> holder.bind(getItem(position) as HeaderBarBannerSection)
            is PromoSliderViewHolder -> holder.bind(getItem(position) as PromoSliderSection)
            is RecentlyViewedSliderViewHolder -> holder.bindProducts(
                getItem(position) as RecentlyViewedProductsSliderSection
            )
            is WelmeLinSliderViewHolder -> {
                holder.bind(getItem(position) as WelmeLinSliderSection)
            }
            is CarbonNeutralViewHolder -> holder.bind(getItem(position) as CarbonNeutralSection)
            is PromotionBarViewHolder -> holder.bind(getItem(position) as TopPromotionalBarSection)
        }
    }

    /**
     * Each branch casts rowInterface to the listener its holder needs, so a BaseView lacking that
     * interface throws ClassCastException when the first such row is created. Bindings are
     * inflated without a parent.
     */
    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            when (viewType) {
                VIEW_TYPE_CAMPAIGN ->
                    CampaignViewHolder(
                        CardItemBinding2.inflate(this),
                        campaignWidth,
                        rowInterface as CampaignsOverviewView,
                        campaignFormatter
                    )
                VIEW_TYPE_THEME_BANNER -> ThemeDayBannerViewHolder(ImageBannerBinding.inflate(this))
                VIEW_TYPE_BANNER -> HeaderBarBannerViewHolder(
                    HeaderBarBannerBinding.inflate(this), (rowInterface as BannerView)
                )
                VIEW_TYPE_RECENT_PRODUCT_SLIDER -> RecentlyViewedSliderViewHolder(
                    HomeSliderCardBinding.inflate(this),
                    rowInterface as RecentlyViewedView,
                    isEnrichedOmnibusClubEnabled
                )
                VIEW_TYPE_PROMO_SLIDER -> PromoSliderViewHolder(
                    HomeSliderBinding2.inflate(this), rowInterface as PromoSliderRowListener
                )
                VIEW_TYPE_COMING_SOON_ITEM -> WelmeLinSliderViewHolder(
                    CampaignSliderBinding.inflate(this), rowInterface as CampaignsOverviewView
                )
                VIEW_TYPE_CARBON_NEUTRAL -> CarbonNeutralViewHolder(
                    ImageTextBinding4.inflate(this),
                    rowInterface as CarbonNeutralRowInterface
                )
                // Builds the promo bar view in code from the parent's context instead of inflating
                // it.
                VIEW_TYPE_TOP_PROMO_BAR -> PromotionBarViewHolder(
                    promotionBar = TopPromotionalBarView(parent.context),
                    rowInterface = rowInterface as TopPromoBarView
                )
                else -> HeaderFooterViewHolder(FrameContainerBinding.inflate(this).root)
            }
        }

    /**
     * Disposes slider holders when they leave the window and tells the promo bar listener that its
     * view detached. Other holders need no cleanup here.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is WelmeLinSliderViewHolder -> holder.dispose()
            is PromotionBarViewHolder ->
                (rowInterface as TopPromoBarView).onItemAttachedChanged(
                    itemView = holder.itemView,
                    isAttached = false
                )
        }
    }

    /**
     * Counterpart to detach: only the promo bar reports attachment, so its listener gets paired
     * true and false calls for the same itemView.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is PromotionBarViewHolder ->
                (rowInterface as TopPromoBarView).onItemAttachedChanged(
                    itemView = holder.itemView,
                    isAttached = true
                )
        }
    }
}
