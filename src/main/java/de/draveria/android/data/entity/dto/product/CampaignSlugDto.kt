/*
 * Holds one optional campaign slug; ProductDto.map reads it from the first entry of its campaigns
 * list.
 */
package de.draveria.android.data.entity.dto.product

data class CampaignSlugDto(
    val campaignSlug: String?
)
