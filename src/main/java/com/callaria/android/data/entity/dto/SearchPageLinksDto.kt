package com.callaria.android.data.entity.dto

import g9.c_2

/**
 * Not Mappable itself; each SearchPageLinkDto has its own map().
 */
data class SearchPageLinksDto(
    @c_2("links")
    val links: List<SearchPageLinkDto>
)
