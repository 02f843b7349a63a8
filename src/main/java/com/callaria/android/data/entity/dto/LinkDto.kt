/*
 * Pairs a rel tag with an href; other DTOs pick links by rel.
 */
package com.callaria.android.data.entity.dto

data class LinkDto(
    val rel: String,
    val href: String
)
