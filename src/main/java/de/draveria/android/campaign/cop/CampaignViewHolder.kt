/*
 * Binds one Campaign to a card: bind sizes the banner from an image ratio, loads the banner URL or
 * clears the image, builds the end-time label and fills the name, subline and message line. The
 * ratio and the URL use the same order of preference: editorial banner, then plain banner, then a
 * fixed ratio or campaign.bannerUrl. bind must run before any card click, because the click reads
 * the lateinit campaign that bind stores. A card click calls showCampaign, while the optional
 * divider touch zone calls showCampaignDetails.
 */
package de.draveria.android.campaign.cop

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import app.ui.binding.CardItemBinding2
import de.draveria.android.loadImage
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.shared.setDebouncedClickListener
import ui.listing.MessageLineBinder
import app.campaign2.AnimationRes
import app.campaign2.ColorRes
import app.campaign2.StringRes
import app.campaign3.CampaignsOverviewView
import extensions.isNullString

class CampaignViewHolder(
    private val binding: CardItemBinding2,
    private val campaignWidth: Int,
    private val rowInterface: CampaignsOverviewView,
    private val campaignFormatter: MessageLineBinder
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var campaign: Campaign

    init {
        // Registered once per holder, not on every bind, so a click reports whichever campaign was
        // bound last; a click before the first bind would throw
        // UninitializedPropertyAccessException.
        binding.cardView.setOnClickListener { view -> handleClick(this, view) }
    }

    private fun handleClick(
        holder: CampaignViewHolder,
        view: View
    ) {
        holder.rowInterface.showCampaign(holder.campaign)
    }

    /**
     * Can return null if the chosen image's imageRatio() gives null; bind then skips both the
     * resizing and the touch zone.
     */
    private fun getBannerRatio(campaign: Campaign): Float? {
        val ratio: Float?
        if (campaign.images?.editorialBanner != null) {
            ratio = campaign.images?.editorialBanner?.imageRatio()
        } else if (campaign.images?.banner != null) {
            ratio = campaign.images?.banner?.imageRatio()
        } else {
            // Fall back to a 4:3 ratio when no banner image is available
            ratio = 1.3333334f
        }
        return ratio
    }

    /**
     * Uses the same order as getBannerRatio, so the loaded image matches the ratio used for the
     * height.
     */
    private fun getBannerUrl(campaign: Campaign): String? {
        val bannerUrl: String?
        if (campaign.images?.editorialBanner != null) {
            bannerUrl = campaign.images?.editorialBanner?.url
        } else if (campaign.images?.banner != null) {
            bannerUrl = campaign.images?.banner?.url
        } else {
            bannerUrl = campaign.bannerUrl
        }
        return bannerUrl
    }

    /**
     * The divider view serves as the live-shopping touch zone; it is hidden when isNullString
     * reports the URL, and otherwise it is shown, sized and wired to open the details.
     */
    private fun setupLiveShoppingTouchZone(campaign: Campaign, ratio: Float) {
        if (campaign.liveShoppingWebViewUrl.isNullString()) {
            binding.divider.visibility = View.GONE
            return
        }

        binding.divider.visibility = View.VISIBLE
        sizeTouchZone(binding.divider, ratio)
        binding.divider.setDebouncedClickListener {
            rowInterface.showCampaignDetails(campaign)
        }
    }

    private fun sizeTouchZone(touchZoneView: View, ratio: Float) {
        // Wide banners (ratio above 1) divide the card width by 4, others by 3.5, and the height
        // is a third of the width: campaignWidth 1080 at ratio 1.5 gives 270 by 90, and at ratio
        // 0.8 gives 308 by 102.
        val divisor: Double =
            if (ratio > 1.0f) 4.0 else 3.5
        val zoneWidth = (campaignWidth / divisor).toInt()
        touchZoneView.layoutParams = touchZoneView.layoutParams.apply {
            width = zoneWidth
            height = zoneWidth / 3
        }
    }

    fun bind(
        campaign: Campaign,
        isCampaignToday: Boolean,
        liveShoppingTouchZonesEnabled: Boolean
    ) {
        this.campaign = campaign

        val bannerRatio = getBannerRatio(campaign)

        if (bannerRatio != null) {
            // For example, a width of 1080 at ratio 2.0 gives a height of 540.
            val bannerHeight = (campaignWidth / bannerRatio).toInt()
            binding.iconImage.layoutParams.height = bannerHeight

            if (liveShoppingTouchZonesEnabled) setupLiveShoppingTouchZone(
                campaign,
                bannerRatio
            )
        }

        val bannerUrl = getBannerUrl(campaign)
        if (bannerUrl != null) {

            binding.iconImage.loadImage(
                bannerUrl,
                transitionOptions = GenericTransitionOptions<Any>().transition(AnimationRes.imageTransition)
            )
        } else {
            // Clearing the view removes the previous campaign's banner from a recycled card.
            Glide.with(binding.iconImage).clear(binding.iconImage)
        }

        if (!campaign.endTimeFormatted.isNullOrEmpty()) {
            val content =
                String.format("%s %s", binding.root.context.getString(StringRes.campaignEndTimePrefix), campaign.endTimeFormatted)
            // The trim drops any leading or trailing characters at or below space, for example
            // when the prefix string is blank.
            val endTimeLabel = content.trim { it <= ' ' }
            if (isCampaignToday) {
                // Highlight the end time part of the label
                val spannableString = SpannableString(endTimeLabel)
                val keyword = campaign.endTimeFormatted
                if (keyword != null) {
                    spannableString.setSpan(
                        ForegroundColorSpan(binding.root.context.getColor(ColorRes.endTimeTodayColor)),
                        endTimeLabel.indexOf(keyword),
                        endTimeLabel.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.labelText.text = spannableString
                campaign.endDateToday = 1
            } else {
                binding.labelText.text = endTimeLabel
                campaign.endDateToday = 0
            }
        } else {
            // Set to null explicitly so that a recycled card does not keep the previous label.
            binding.labelText.text = null
        }
        binding.badgeText.text = campaign.name
        binding.detailText.text = campaign.subline
        // Visibility is set on every bind, but bindMessageLine runs only when a message line
        // exists.
        binding.valueText.visibility =
            if (campaign.messageLine != null) View.VISIBLE else View.GONE
        campaign.messageLine?.let {
            campaignFormatter.bindMessageLine(
                binding.valueText,
                it,
                binding.root.context.getString(StringRes.messageLineLabel)
            )
        }
    }
}
