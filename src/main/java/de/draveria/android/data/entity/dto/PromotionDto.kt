package de.draveria.android.data.entity.dto

import com.google.gson.annotations.SerializedName
import de.draveria.android.data.entities.PromotionDetails
import de.draveria.domain.entities.campaign.XmasBanner

/**
 * A campaign's promotion as the Club API sends it: a proposal headline and the participation
 * texts. It maps to the campaign's Xmas banner only when every text is present.
 */
data class PromotionDto(
    @SerializedName("proposal-text") val proposalText: String?,
    @SerializedName("participate-text") val participateText: PromotionDetails?
) {
    fun map(): XmasBanner? {
        val details = participateText ?: return null
        return XmasBanner(
            headerText = proposalText ?: return null,
            description = details.message ?: return null,
            imageDescription1 = details.imageDescription1 ?: return null,
            imageDescription2 = details.imageDescription2 ?: return null,
            imageDescription3 = details.imageDescription3 ?: return null
        )
    }
}
