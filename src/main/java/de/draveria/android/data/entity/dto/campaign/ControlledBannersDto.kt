/*
 * Wraps the optional mobile banner read from the "copbannermobile" key and maps it to the domain
 * type.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.ControlledBanners
import com.google.gson.annotations.SerializedName

data class ControlledBannersDto(
        @SerializedName("copbannermobile")
        @JvmField
        val copMobileBanner: ControlledBannerDto?
) {
    /**
     * A missing or imageless banner leaves copMobileBanner null.
     */
    fun map(): ControlledBanners {
        return ControlledBanners(
                copMobileBanner = copMobileBanner?.map()
        )
    }
}
