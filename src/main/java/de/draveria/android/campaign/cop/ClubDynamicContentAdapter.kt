/*
 * Turns the club campaign page's list of sections into rows. getItemViewType maps each section
 * class to a type constant. onCreateViewHolder builds the matching holder, casting the shared row
 * interface to the listener that holder needs. onBindViewHolder casts the item back to the section
 * class. spanSizeAt lets a grid layout give campaigns one column and every other known section the
 * full width.
 */
package de.draveria.android.campaign.cop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import app.campaign3.PromoSliderRowListener

import de.draveria.android.EndDateCalculator
import de.draveria.android.databinding.ItemCopCampaignBinding
import de.draveria.android.databinding.ItemCopHeaderBarBannerBinding
import de.draveria.android.databinding.ItemCopPromoSliderBinding
import de.draveria.android.databinding.ItemCopRecentlyViewedSliderBinding
import de.draveria.android.databinding.ItemCopThemeDayBannerBinding
import de.draveria.android.databinding.ItemCopUpcomingSliderBinding
import de.draveria.android.databinding.ItemEmptySectionBinding
import de.draveria.android.presentation.adapters.CopRvpSliderRowInterface
import de.draveria.domain.entities.campaign.CampaignSection
import de.draveria.domain.entities.campaign.HeaderBarBannerSection
import de.draveria.domain.entities.campaign.PromoSliderSection
import de.draveria.domain.entities.campaign.RecentlyViewedProductsSliderSection
import de.draveria.domain.entities.campaign.ThemeDayBannerSection
import de.draveria.domain.entities.campaign.WelmeLinSliderSection
import de.draveria.shared.base.content.DynamicContentAdapter
import de.draveria.shared.base.content.DynamicContentRowInterface
import de.draveria.shared.base.content.EmptySectionViewHolder

/**
 * rowInterface must implement each interface that onCreateViewHolder casts it to for the view
 * types that actually appear: CopRowInterface, CopRvpSliderRowInterface, PromoSliderRowListener
 * and HeaderBarBannerRowInterface. Otherwise creating that holder throws a ClassCastException.
 */
class ClubDynamicContentAdapter(
    private val columnCount: Int,
    private val fullSpan: Int,
    private val rowInterface: DynamicContentRowInterface
) : DynamicContentAdapter(false) {

    companion object {
        const val TYPE_CAMPAIGN = 1
        const val TYPE_THEME_DAY = 2
        const val TYPE_RVP = 3
        const val TYPE_PROMO_SLIDER = 4
        const val TYPE_UPCOMING_CAMPAIGNS_SLIDER = 5
        const val TYPE_HEADER_BAR_BANNER = 6
    }

    /**
     * setServerTime must be called before any campaign row is bound, because onBindViewHolder
     * reads this lateinit field for every CampaignViewHolder and would throw if it was never set.
     */
    private lateinit var campaignsEndDateCalculator: EndDateCalculator

    /**
     * Campaigns take a single column and the five other known section types take fullSpan; any
     * unmatched type also falls back to 1.
     */
    private fun spanSizeForContentIndex(index: Int) =
        when (getItemViewType(index)) {
            TYPE_CAMPAIGN -> 1
            TYPE_PROMO_SLIDER, TYPE_RVP, TYPE_THEME_DAY, TYPE_UPCOMING_CAMPAIGNS_SLIDER, TYPE_HEADER_BAR_BANNER -> fullSpan
            else -> 1
        }

    /**
     * The checks run in order, so the first matching section class decides the type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is HeaderBarBannerSection -> TYPE_HEADER_BAR_BANNER
            item is ThemeDayBannerSection -> TYPE_THEME_DAY
            item is CampaignSection -> TYPE_CAMPAIGN
            item is RecentlyViewedProductsSliderSection -> TYPE_RVP
            item is WelmeLinSliderSection -> TYPE_UPCOMING_CAMPAIGNS_SLIDER
            item is PromoSliderSection -> TYPE_PROMO_SLIDER
            else -> 33333
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CAMPAIGN -> CampaignViewHolder(
                ItemCopCampaignBinding.inflate(inflater),
                columnCount,
                rowInterface as CopRowInterface
            )
            TYPE_THEME_DAY -> ThemeDayBannerViewHolder(ItemCopThemeDayBannerBinding.inflate(inflater))
            TYPE_RVP -> RecentlyViewedSliderViewHolder(
                ItemCopRecentlyViewedSliderBinding.inflate(inflater),
                rowInterface as CopRvpSliderRowInterface
            )
            TYPE_PROMO_SLIDER -> PromoSliderViewHolder(
                ItemCopPromoSliderBinding.inflate(inflater),
                rowInterface as PromoSliderRowListener
            )
            TYPE_UPCOMING_CAMPAIGNS_SLIDER ->
                WelmeLinSliderViewHolder(
                    ItemCopUpcomingSliderBinding.inflate(inflater),
                    rowInterface as CopRowInterface
                )
            TYPE_HEADER_BAR_BANNER ->
                HeaderBarBannerViewHolder(
                    ItemCopHeaderBarBannerBinding.inflate(inflater),
                    rowInterface as HeaderBarBannerRowInterface
                )
            else -> EmptySectionViewHolder(ItemEmptySectionBinding.inflate(inflater).root)
        }
    }

    /**
     * Each cast matches the view type chosen for the same item, so a holder is only ever bound to
     * the section class that produced it. Holders of any other kind are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, atPosition: Int) {
        when (holder) {
            is CampaignViewHolder -> {
                val item = getItem(atPosition) as CampaignSection
                // The campaign is bound together with a flag saying whether its end time falls
                // within a day of the server time given to setServerTime.
                holder.bind(item.campaign, campaignsEndDateCalculator.isEndingWithinDay(item.campaign.endTime))
            }
            is ThemeDayBannerViewHolder -> holder.bind(getItem(atPosition) as ThemeDayBannerSection)
            is HeaderBarBannerViewHolder -> holder.bind(getItem(atPosition) as HeaderBarBannerSection)
            is PromoSliderViewHolder -> holder.bind(getItem(atPosition) as PromoSliderSection)
            is RecentlyViewedSliderViewHolder -> holder.bind(getItem(atPosition) as RecentlyViewedProductsSliderSection)
            is WelmeLinSliderViewHolder -> holder.bind(getItem(atPosition) as WelmeLinSliderSection)
        }
    }

    /**
     * Only the upcoming-campaigns slider holder is told when it leaves the window; other holders
     * get only the base handling.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? WelmeLinSliderViewHolder)?.onDetached()
    }

    /**
     * Header and footer positions always span the full width. Content positions are shifted by the
     * header count first. For example, with one header, position 3 is looked up as content index
     * 2.
     */
    fun spanSizeAt(position: Int): Int {
        return when {
            isHeaderPosition(position) || isFooterPosition(position) -> fullSpan
            else -> spanSizeForContentIndex(position - getHeaderCount())
        }
    }

    /**
     * Only the first header-bar banner section is removed. The notified position adds the header
     * count, so the removal animates at the banner's adapter position rather than at its index in
     * the sections list.
     */
    fun removeHeaderBarBanner() {
        val index =
            getSections().indexOfFirst { contentSection -> contentSection is HeaderBarBannerSection }
        if (index != -1) {
            getSections().removeAt(index)
            notifyItemRemoved(index + getHeaderCount())
        }
    }

    /**
     * Each call replaces the calculator, so campaign rows bound afterwards use the new server
     * time.
     */
    fun setServerTime(serverTime: String) {
        campaignsEndDateCalculator = EndDateCalculator(serverTime)
    }
}
