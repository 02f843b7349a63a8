/*
 * Parsed picture set: a base link read from base_link, plus the available image sizes.
 */
package de.draveria.android.data.entity.dto.campaign

import com.google.gson.annotations.SerializedName

data class VimeoPicturesDto(
    @SerializedName("base_link")
    val baseLink: String?,
    val sizes: List<VimeoImageDto>?
)
