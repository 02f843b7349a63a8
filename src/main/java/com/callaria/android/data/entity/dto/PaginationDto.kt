/*
 * Wraps the link to the next page, which is null when absent.
 */
package com.callaria.android.data.entity.dto

data class PaginationDto(
    val nextPage: LinkDto?
)
