package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.ThemeDay

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ThemeDayDto(
    @JsonFieldName("banner_homepage") @JvmField val copBanner: String?,
    @JsonFieldName("banner_detail") @JvmField val cdpBanner: String?,
) {
    /**
     * Both arguments are Strings, so swapping them would still compile.
     */
    fun map() = ThemeDay(copBanner, cdpBanner)
}
