/*
 * Holds the three optional campaign images from the response and converts each one into the
 * matching field of the domain CampaignImages.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.android.data.entity.dto.ImageDto
import de.draveria.domain.entities.campaign.CampaignImages
import com.google.gson.annotations.SerializedName

data class CampaignImagesListDto(
    @JvmField
    var banner: ImageDto?,
    @JvmField
    @SerializedName("editorial_banner")
    var editorialBanner: ImageDto?,
    @JvmField
    var navigation: ImageDto?,
) {

    /**
     * A null image stays null in the result instead of failing the conversion.
     */
    fun map(): CampaignImages {
        return CampaignImages(
            banner = banner?.map(),
            editorialBanner = editorialBanner?.map(),
            navigation = navigation?.map(),
        )
    }
}
