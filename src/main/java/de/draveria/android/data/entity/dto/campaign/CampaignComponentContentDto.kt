/*
 * Holds one campaign component's content as Gson deserializes it, with no mapping of its own. Only
 * the two annotated fields read JSON keys that differ from their property names.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.android.data.entity.dto.ImageDto
import com.google.gson.annotations.SerializedName

data class CampaignComponentContentDto(
    @SerializedName("id_campaign") val idCampaign: String,
    val items: List<PromoSliderItemDto>,
    val themeDay: ThemeDayDto?,
    val id: String?,
    val name: String?,
    val title: String?,
    val mobileText: String?,
    val backgroundColor: String?,
    val fontColor: String?,
    val link: String?,
    val dismissible: Boolean?,
    val image: ImageDto?,
    val trackingName: String?,
    @SerializedName("upcoming_campaigns") val welmeLin: List<CampaignDto>?,
    val topPromotionalBar: List<TopPromotionalBarTabDto>?
)
