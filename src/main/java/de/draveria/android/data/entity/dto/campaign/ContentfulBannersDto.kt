/*
 * Wraps the optional header bar banner from the response and converts it into domain
 * ContentfulBanners, keeping null when it is absent.
 */
package de.draveria.android.data.entity.dto.campaign

import com.callaria.android.data.entity.dto.HeaderBarBannerDto
import de.draveria.domain.entities.campaign.ContentfulBanners
import translation.AppTranslator

data class ContentfulBannersDto(
    val headerbar: HeaderBarBannerDto?
) {

    fun map(
        appTranslator: AppTranslator? = null,
    ) =
        ContentfulBanners(
            headerbar = headerbar?.map(),
        )
}
