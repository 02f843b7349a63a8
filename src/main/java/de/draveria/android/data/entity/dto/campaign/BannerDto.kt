/*
 * Wraps the payload's url, which may be null, in a domain Banner.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.Banner

data class BannerDto(
    val url: String?
) {
    fun map() = Banner(url)
}
