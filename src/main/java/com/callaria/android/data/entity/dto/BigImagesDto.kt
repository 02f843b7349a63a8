package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both images are non-nullable here, unlike the fields of neighbouring DTOs.
 */
data class BigImagesDto(
    @c_2("plp_standard")
    val plpStandard: ImageDto,
    @c_2("plp_hero")
    val plpHero: ImageDto
)
