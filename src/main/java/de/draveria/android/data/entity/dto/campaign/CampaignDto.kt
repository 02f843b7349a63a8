/*
 * Turns a Gson-deserialized campaign record into the domain Campaign, either fully or in a reduced
 * form that needs only an id and a name. Both mappings return null instead of throwing when a
 * required value is missing. Display strings go through translate with an optional AppTranslator,
 * so callers without one pass null. Nested DTOs are converted by their own map methods, and a null
 * nested object simply yields null or an empty list in the result.
 */
package de.draveria.android.data.entity.dto.campaign

import app.core.mvi.hasNonEmptyString
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.VimeoVideoSource
import com.google.gson.annotations.SerializedName
import text.translate
import translation.AppTranslator

/**
 * Every JSON-backed field is nullable because the payload may omit it, so all defaults are applied
 * in the mapping methods rather than here; notifyMe, endDateToday and sharingOptions are vars and
 * can be changed after parsing.
 */
data class CampaignDto(
    @SerializedName("id_campaign") @JvmField val campaignId: String?,
    @SerializedName("identifier") @JvmField val campaignIdentifier: String?,
    @JvmField val name: String?,
    @JvmField val subline: String?,
    @JvmField val description: String?,
    @SerializedName("url_key") @JvmField val urlKey: String?,
    @SerializedName("start_time") @JvmField val startTime: String?,
    @SerializedName("start_time_formatted") @JvmField val startTimeFormatted: String?,
    @SerializedName("end_time") @JvmField val endTime: String?,
    @SerializedName("end_time_formatted") @JvmField val endTimeFormatted: String?,
    @SerializedName("remaining_days_formatted") @JvmField val remainingDaysFormatted: String?,
    @SerializedName("promotion_line") @JvmField val promotionLine: String?,
    @SerializedName("banner_url") @JvmField val bannerUrl: String?,
    @SerializedName("preview_products") @JvmField val previewProducts: List<PreviewProductDto>?,
    @JvmField val images: CampaignImagesListDto?,
    @SerializedName("themeday") @JvmField val themeDay: ThemeDayDto?,
    @SerializedName("sharing_options") @JvmField var sharingOptions: SharingOptionsDto?,
    @SerializedName("contentful_banners") val contentfulBanners: ContentfulBannersDto?,
    @SerializedName("message_line_object") @JvmField val messageLine: MessageLineDto?,
    @SerializedName("vimeo_video") @JvmField val vimeoVideo: VimeoVideoDto?,
    @SerializedName("rich_content") @JvmField val richContent: RichContentDto?,
    @SerializedName("liveShoppingWebviewUrl") val liveShoppingWebViewUrl: String?,
    @SerializedName("liveShoppingIsLive") val liveShoppingIsLive: Boolean?,
    @JvmField var notifyMe: Boolean = false,
    @JvmField var endDateToday: Int = 0,
    val showCurrentCampaignsSlider: Boolean?
) {
    // Requires campaignId, urlKey, startTime and endTime to be present and the translated name,
    // subline and description to be non-null; if any one of these fails, the whole campaign is
    // dropped as null.
    fun map(appTranslator: AppTranslator? = null): Campaign? {
        val mappedCampaignId = campaignId ?: return null
        val mappedName = name.translate(appTranslator) ?: return null
        val mappedSubLine = subline.translate(appTranslator) ?: return null
        val mappedDescription = description.translate(appTranslator) ?: return null
        val mappedUrlKey = urlKey ?: return null
        val mappedStartTime = startTime ?: return null
        val mappedEndTime = endTime ?: return null
        // A null richContent or null sections list gives an empty list; null sections and sections
        // whose map returns null are skipped, so the list holds only mapped entries.
        val mappedRichContent = richContent?.sections?.mapNotNullTo(ArrayList()) { it?.map() }.orEmpty()
        // An absent URL, or one for which hasNonEmptyString is false, becomes null, so consumers
        // can check for null alone.
        val mappedLiveShoppingWebViewUrl = liveShoppingWebViewUrl.takeIf { it.hasNonEmptyString }

        // Optional values get fixed defaults: an empty identifier, liveShoppingIsLive false unless
        // the JSON says true, and showCurrentCampaignsSlider true when absent; of themeDay only
        // cdpBanner is kept, and the video is tagged with the MOOD source.
        return Campaign(
            id = mappedCampaignId,
            identifier = campaignIdentifier.orEmpty(),
            name = mappedName,
            subline = mappedSubLine,
            description = mappedDescription,
            urlKey = mappedUrlKey,
            startTime = mappedStartTime,
            startTimeFormatted = startTimeFormatted.translate(appTranslator),
            endTime = mappedEndTime,
            endTimeFormatted = endTimeFormatted.translate(appTranslator),
            remainingDaysFormatted = remainingDaysFormatted.translate(appTranslator),
            promotionLine = promotionLine.translate(appTranslator),
            bannerUrl = bannerUrl,
            previewProducts = previewProducts?.mapNotNullTo(ArrayList()) { it.map() }.orEmpty(),
            images = images?.map(),
            themeDay = themeDay?.cdpBanner,
            sharingOptions = sharingOptions?.map(),
            headerBarBanner = contentfulBanners?.headerbar?.map(),
            messageLine = messageLine?.map(appTranslator),
            vimeoVideo = vimeoVideo?.map(VimeoVideoSource.MOOD),
            richContent = mappedRichContent,
            liveShoppingWebViewUrl = mappedLiveShoppingWebViewUrl,
            liveShoppingIsLive = liveShoppingIsLive == true,
            notifyMe = notifyMe,
            endDateToday = endDateToday,
            showCurrentCampaignsSlider = showCurrentCampaignsSlider ?: true,
        )
    }

    // Reduced mapping that needs only campaignId and the translated name; images are still mapped,
    // everything else is blank, null, empty, false or zero, and showCurrentCampaignsSlider is left
    // to the Campaign constructor's default.
    fun mapForCupSlider(appTranslator: AppTranslator? = null): Campaign? {
        val mappedCampaignId = campaignId ?: return null
        val mappedName = name.translate(appTranslator) ?: return null

        return Campaign(
            id = mappedCampaignId,
            identifier = "",
            name =  mappedName,
            subline =  "",
            description =  "",
            urlKey = "",
            startTime = "",
            startTimeFormatted = "",
            endTime = "",
            endTimeFormatted = null,
            remainingDaysFormatted = null,
            promotionLine = null,
            bannerUrl = null,
            previewProducts = listOf(),
            images = images?.map(),
            themeDay = null,
            sharingOptions = null,
            headerBarBanner = null,
            messageLine = null,
            vimeoVideo = null,
            richContent = listOf(),
            liveShoppingWebViewUrl = null,
            liveShoppingIsLive =  false,
            notifyMe = false,
            endDateToday = 0,
        )
    }
}
