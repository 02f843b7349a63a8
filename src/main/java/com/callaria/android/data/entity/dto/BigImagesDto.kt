/*
 * Holds two parsed images read from the JSON keys plp_standard and plp_hero.
 */
package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName

data class BigImagesDto(
    @SerializedName("plp_standard")
    val plpStandard: ImageDto,
    @SerializedName("plp_hero")
    val plpHero: ImageDto
)
