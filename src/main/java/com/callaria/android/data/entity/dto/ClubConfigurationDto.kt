/*
 * Holds the club configuration, whose feature block may be absent.
 */
package com.callaria.android.data.entity.dto

data class ClubConfigurationDto(
    val features: ClubFeaturesDto?
)
