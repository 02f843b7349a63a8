/*
 * Carries next and previous page references as nullable strings.
 */
package com.callaria.android.data.entity.dto

data class PagingDto(
    val next: String?,
    val prev: String?
)
