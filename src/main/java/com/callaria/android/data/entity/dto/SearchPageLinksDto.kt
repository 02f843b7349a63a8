package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName as c_2

/**
 * Not Mappable itself; each SearchPageLinkDto has its own map().
 */
data class SearchPageLinksDto(
    @c_2("links")
    val links: List<SearchPageLinkDto>
)
