/*
 * Holds one campaign's display data, such as texts, start and end times with optional formatted
 * forms, media, sharing and live-shopping state. Its two computed properties choose a banner image
 * and an image URL from the optional images, each with a fallback.
 */
package de.draveria.domain.entities.campaign

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

import de.draveria.domain.entities.Image
import de.draveria.domain.entities.MessageLine
import de.draveria.domain.entities.campaign.richcontent.RichContentItem

/**
 * Only sharingOptions and endDateToday are var, so they can change after construction while every
 * other field stays fixed.
 */
data class Campaign(
    val id: String,
    val identifier: String,
    val name: String,
    val subline: String,
    val description: String,
    val urlKey: String,

    val startTime: String,
    val startTimeFormatted: String?,
    val endTime: String,
    val endTimeFormatted: String?,
    val remainingDaysFormatted: String?,
    val promotionLine: String?,

    val bannerUrl: String?,
    val previewProducts: List<PreviewProduct> = emptyList(),
    val images: CampaignImages?,
    val themeDay: String?,
    var sharingOptions: SharingOptions?,
    val headerBarBanner: HeaderBarBanner?,
    val messageLine: MessageLine?,
    val vimeoVideo: VimeoVideo?,
    val richContent: List<RichContentItem>,
    val liveShoppingWebViewUrl: String?,
    val liveShoppingIsLive: Boolean,
    val notifyMe: Boolean = false,
    var endDateToday: Int = 0,
    val showCurrentCampaignsSlider: Boolean = true
) {

    /**
     * Prefers the editorial banner over the plain banner, and is null when images is null or both
     * are missing.
     */
    val banner: Image?
        get() = images?.editorialBanner ?: images?.banner
    /**
     * Uses the banner image's URL when present, otherwise bannerUrl, so a campaign with images =
     * null still yields bannerUrl.
     */
    val image: String?
        get() = images?.banner?.url ?: bannerUrl
}
