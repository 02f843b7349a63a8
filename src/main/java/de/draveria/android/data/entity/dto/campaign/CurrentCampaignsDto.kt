/*
 * Converts the campaign payload into domain CurrentCampaigns. Campaigns are mapped first, and then
 * each list component is mapped against them. The optional sections are mapped on their own and
 * stay null when absent. The caller supplies the server time, which passes through unchanged.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CurrentCampaigns
import com.google.gson.annotations.SerializedName
import translation.AppTranslator

data class CurrentCampaignsDto(
        var current: ArrayList<CampaignDto> = arrayListOf(),
        var themeday: ThemeDayDto?,
        var banner: BannerDto?,
        @SerializedName("campaigns_summary")
        var currentCampaignsSummary: CurrentCampaignsSummaryDto?,
        @SerializedName("controlled_banners")
        var controlBanners: ControlledBannersDto?,
        @SerializedName("contentful_banners")
        val contentfulBanners: ContentfulBannersDto?,
        val components: List<CampaignListComponentDto>?
) {
    fun map(serverTime: String, appTranslator: AppTranslator? = null): CurrentCampaigns {
        val campaigns = arrayListOf<Campaign>()
        // Campaigns whose map returns null are skipped, so the result may be shorter than current.
        for (campaignDto in current) {
            campaignDto.map(appTranslator)?.let {
                campaigns.add(it)
            }
        }
        // Each component gets its index and the already mapped campaigns, so campaigns must be
        // built first; null results are dropped, and a null list stays null.
        val copItems = components?.mapIndexedNotNull { index, component ->
            component.map(index, campaigns, appTranslator)
        }
        return CurrentCampaigns(
                current = campaigns,
                currentCampaignsSummary = currentCampaignsSummary?.map(),
                contentfulBanners = contentfulBanners?.map(appTranslator),
                themeday = themeday?.map(),
                banner = banner?.map(),
                controlBanners = controlBanners?.map(),
                serverTime = serverTime,
                components = copItems
        )
    }
}
