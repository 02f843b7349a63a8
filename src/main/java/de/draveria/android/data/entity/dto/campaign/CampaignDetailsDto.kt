/*
 * Holds a campaign details response and converts it into the domain CampaignDetails; each nested
 * DTO converts its own part, and missing sections are left null or given a default.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.ThemeDay
import de.draveria.domain.entities.campaign.CampaignDetails
import de.draveria.domain.entities.campaign.GridItem
import de.draveria.domain.entities.campaign.SharingOptions
import com.google.gson.annotations.SerializedName
import translation.AppTranslator

data class CampaignDetailsDto(
    val products: List<GridItemDto> = listOf(),
    val themeday: ThemeDayDto?,
    @SerializedName("contentful_banners")
    val contentfulBanners: ContentfulBannersDto?,
    @SerializedName("sharing_options")
    val sharingOptions: SharingOptionsDto?,
    val next: String?,
) {

    /**
     * Only product mapping uses the translator. Products whose map returns null are dropped before
     * isNotCITextOnImage filters the rest, and a null themeday becomes a default ThemeDay().
     */
    fun map(
        appTranslator: AppTranslator? = null,
    ) =
        CampaignDetails(
            products = products
                .mapNotNull { it.map(appTranslator) }
                .filter { it.isNotCITextOnImage() },
            themeDay = themeday?.map() ?: ThemeDay(),
            headerBarBanner = contentfulBanners?.headerbar?.map(),
            sharingOptions = sharingOptions?.map(),
            nextPage = next,
        )
}
