/*
 * Wraps the list of link entries that Gson reads from the links key.
 */
package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName

data class SearchPageLinksDto(
    @SerializedName("links")
    val links: List<SearchPageLinkDto>
)
