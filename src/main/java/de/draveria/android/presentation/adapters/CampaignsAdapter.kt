/*
 * Feeds a header/footer grid with campaigns, plus an optional recently viewed slider and an
 * optional banner inserted into the same item list. updateCampaigns builds that mixed list and
 * records where the extra rows went. Span lookup and binding use those indexes, so campaigns take
 * one column, extra rows take the full width, and reported campaign positions skip inserted rows.
 * Clicks from all holders go through two shared subjects that are exposed as throttled
 * observables.
 */
package de.draveria.android.presentation.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.draveria.android.EndDateCalculator
import de.draveria.android.R
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.ControlledBanner
import de.draveria.domain.entities.campaign.CurrentCampaigns
import de.draveria.shared.base.BaseHeaderFooterAdapter
import de.draveria.shared.domain.base.isNotNullOrEmpty
import de.draveria.shared.inflate
import de.draveria.shared.replaceAll as replaceItems
import de.draveria.shared.toValidIndex

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.Pair

class CampaignsAdapter(
    private val columnWidth: Int,
    private val spanCount: Int,
    private val suppressBanner: Boolean,
    private val rvpSliderRowInterface: CopRvpSliderRowInterface
) : BaseHeaderFooterAdapter<Any>() {

    private val campaignClickedSubject: PublishSubject<CampaignClickedParams> =
        PublishSubject.create()
    private val bannerSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
    /**
     * Assigned by setServerTime. Binding a campaign before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var endDateCalculator: EndDateCalculator
    /**
     * Content positions of the inserted slider and banner, or NO_INDEX when absent; adjustPosition
     * reads them.
     */
    private var sliderIndex: Int = NO_INDEX
    private var bannerIndex: Int = NO_INDEX


    /**
     * The argument is used as a content position and passed to getContentItemViewType. Campaigns
     * take one column, and the slider and banner span all columns.
     */
    private fun getSpanForViewType(viewType: Int) = when (getContentItemViewType(viewType)) {
        ITEM_TYPE_CAMPAIGN -> 1
        ITEM_TYPE_CONTROLLED_BANNER -> spanCount
        ITEM_TYPE_RVP_SLIDER -> spanCount
        else -> 1
    }

    /**
     * Maps a content position to a campaign index by subtracting one for each inserted row before
     * it. Example: with the slider at 3 and no banner, position 5 gives 4, and position 3 or lower
     * is unchanged.
     */
    private fun adjustPosition(i: Int): Int {
        val indexBanner: Int = when {
            i <= 0 -> 0
            bannerIndex < 0 -> 0
            i > bannerIndex -> -1
            else -> 0
        }
        val sliderLeft = when {
            i <= 0 -> 0
            sliderIndex < 0 -> 0
            i > sliderIndex -> -1
            else -> 0
        }
        return i + indexBanner + sliderLeft
    }

    private fun hasCopMobileBanner(metadata: CurrentCampaigns): Boolean {
        return !suppressBanner
                && metadata.controlBanners?.copMobileBanner != null
    }

    /**
     * Any item that is neither a Campaign nor an RvpSliderItem is treated as the controlled
     * banner.
     */
    override fun getContentItemViewType(position: Int) = when (getItem(position)) {
        is Campaign -> ITEM_TYPE_CAMPAIGN
        is RvpSliderItem -> ITEM_TYPE_RVP_SLIDER
        else -> ITEM_TYPE_CONTROLLED_BANNER
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks the item's type again, so a holder paired with a mismatched item is
        // left unbound.
        when (holder) {
            is CampaignViewHolder -> {
                (getItem(position) as? Campaign)?.let { campaign ->
                    holder.bind(
                        campaign,
                        endDateCalculator.isEndingToday(campaign.endTime),
                        adjustPosition(position)
                    )
                }
            }
            is RvpSliderViewHolder -> getItem(position).also {
                if (it is RvpSliderItem) holder.bind(it)
            }
            is CopMobileBannerViewHolder -> getItem(position).also {
                if (it is ControlledBanner) holder.bind(it)
            }
        }
    }


    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_CAMPAIGN -> CampaignViewHolder(
                parent.inflate(R.layout.item_current_sale),
                campaignClickedSubject,
                columnWidth
            )
            ITEM_TYPE_RVP_SLIDER -> RvpSliderViewHolder(
                parent.inflate(R.layout.item_rvp_slider),
                rvpSliderRowInterface
            )
            else -> CopMobileBannerViewHolder(
                parent.inflate(R.layout.item_controlled_banner),
                bannerSubject
            )
        }
    }

    /**
     * throttleFirst passes the first click and drops further clicks for one second, so rapid
     * repeated taps give a single event.
     */
    fun getBannerClicks(): Observable<Pair<String, String>> {
        return bannerSubject.throttleFirst(1, TimeUnit.SECONDS)
    }

    fun getCampaignClicks(): Observable<CampaignClickedParams> {
        return campaignClickedSubject.throttleFirst(1, TimeUnit.SECONDS)
    }

    /**
     * The adapter position includes headers, so the header count is subtracted before content
     * lookup; headers and footers span the full row.
     */
    fun getSpanSizeAt(i: Int): Int {
        return if (isHeaderPosition(i) || isFooterPosition(i)) {
            spanCount
        } else {
            getSpanForViewType(i - getHeaderCount())
        }
    }

    fun updateCampaigns(metadata: CurrentCampaigns, rvpSliderItem: RvpSliderItem) {
        // The slider goes five rows after the campaigns starting today, e.g. startingToday 2 gives
        // 7. The index is null when the summary or the count is missing.
        val indexForSlider = metadata.currentCampaignsSummary?.startingToday?.plus(5)?.toValidIndex()
        // With two columns the index goes through toValidIndex a second time; otherwise the first
        // result is used.
        val indexForSliderTwoCol = if (spanCount == 2) indexForSlider else null
        val finalIndexSlider: Int? =
            if (indexForSliderTwoCol != null) indexForSliderTwoCol.toValidIndex() else indexForSlider


        val newCurrent = ArrayList<Any>(metadata.current)

        if (rvpSliderItem.recentlyViewedProducts.isNotNullOrEmpty() && finalIndexSlider != null) {
            val newCurrentSize = newCurrent.size
            // The index may equal the size, which appends. An index of 7 with only 5 campaigns is
            // out of range, so the slider is dropped.
            if (finalIndexSlider in 0..newCurrentSize) {
                newCurrent.add(finalIndexSlider, rvpSliderItem)
                this.sliderIndex = finalIndexSlider
            } else {
                this.sliderIndex = NO_INDEX
            }
        } else {
            this.sliderIndex = NO_INDEX
        }


        // Reset before each rebuild, so a banner from the previous update does not shift
        // positions.
        bannerIndex = NO_INDEX
        if (hasCopMobileBanner(metadata)) {
            getItems().replaceItems(newCurrent)
            val banner = metadata.controlBanners?.copMobileBanner
            // Validity is checked against one more than the size of the list of campaigns and
            // slider.
            val endOfListIndex = newCurrent.size + 1
            when {
                banner?.hasValidPosition(endOfListIndex) == true -> {
                    @Suppress("UNNECESSARY_SAFE_CALL")
                    val pos = banner?.position!!
                    bannerIndex = pos
                    getItems().add(pos, banner)
                }
                // A banner with an invalid position is appended at the end, and bannerIndex stays
                // NO_INDEX, so no campaign position shifts.
                banner != null -> getItems().add(banner)
            }
        } else {
            // The diff compares only Campaign entries, read from the current items before they are
            // cleared, and is then dispatched to this adapter.
            val diffResult = DiffUtil
                .calculateDiff(
                    CampaignListDiffCallback(
                        getItems().filterIsInstance<Campaign>(),
                        newCurrent.filterIsInstance<Campaign>() as ArrayList<Campaign>
                    )
                )

            getItems().clear()
            getItems().addAll(newCurrent)
            diffResult.dispatchUpdatesTo(this)
        }
        // Runs on both paths, so every row is rebound after the update.
        notifyDataSetChanged()
    }

    /**
     * Must be called before the first campaign bind. Each call replaces the calculator that
     * isEndingToday uses.
     */
    fun setServerTime(serverTime: String) {
        endDateCalculator = EndDateCalculator(serverTime)
    }

    companion object {
        private const val NO_INDEX = -1
        private const val ITEM_TYPE_CAMPAIGN = 101
        private const val ITEM_TYPE_CONTROLLED_BANNER = 103
        private const val ITEM_TYPE_RVP_SLIDER = 104
    }
}
