/*
 * Base web and API addresses for the shop, plus the club web address.
 */
package com.callaria.android.data.entity.dto

data class ClubFeaturesDto(
    val shopWebBaseUrl: String,
    val shopApiBaseUrl: String,
    val clubWebBaseUrl: String
)
