/*
 * Reads the homepage and detail banner values from their JSON keys and passes them unchanged to
 * ThemeDay.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.ThemeDay

import com.google.gson.annotations.SerializedName

data class ThemeDayDto(
    @SerializedName("banner_homepage") @JvmField val copBanner: String?,
    @SerializedName("banner_detail") @JvmField val cdpBanner: String?,
) {
    fun map() = ThemeDay(copBanner, cdpBanner)
}
