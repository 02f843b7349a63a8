/*
 * Plain holder for a list of DetailsDto entries; it defines no mapping to a domain type.
 */
package com.callaria.android.data.entity.dto

class AppLinksDto(
    val details: List<DetailsDto>
)
