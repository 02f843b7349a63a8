/*
 * Turns the delivery-delay banner payload into the DeliveryDelayBanner domain object. Gson reads
 * the colors from the font_color and background_color keys.
 */
package com.callaria.android.data.entity.dto

import app.catalog.DeliveryDelayBanner

import com.callaria.android.domain.entity.Font

import com.google.gson.annotations.SerializedName

data class DeliveryDelayBannerDto(
    val text: String?,
    val font: String?,
    @SerializedName("font_color") val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String?
) {
    /**
     * Returns null when the text is missing. The font name is resolved through Font.fromFontName,
     * and the colors are passed on unchanged.
     */
    fun map(): DeliveryDelayBanner? = text
        ?.let { nnText -> DeliveryDelayBanner(nnText, Font.fromFontName(font), textColor, backgroundColor) }
}
