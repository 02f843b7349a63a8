/*
 * Converts the parsed upcoming-campaign response into a domain WelmeLin from mapped campaigns, the
 * headerbar banner and mapped components.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.WelmeLin

import com.google.gson.annotations.SerializedName

import translation.AppTranslator

data class WelmeLinDto(
    @JvmField
    val upcoming: List<CampaignDto>? = null,
    @SerializedName("contentful_banners")
    val contentfulBanners: ContentfulBannersDto?,
    val components: List<UpcomingCampaignComponentDto>
) {

    fun map(appTranslator: AppTranslator? = null): WelmeLin {
        // Campaigns that fail to map are dropped, and a missing list becomes empty; headerbar
        // stays null when absent.
        val welmeLin = upcoming
            ?.mapNotNull { it.map(appTranslator) }
            ?: emptyList()

        val headerbar = contentfulBanners
            ?.headerbar
            ?.map()

        val welmeLinComponents = components.mapNotNull { it.map(appTranslator) }

        return WelmeLin(welmeLin, headerbar, welmeLinComponents)
    }
}
