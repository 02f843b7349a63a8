/*
 * Maps a link entry that Gson reads under the keys title and href into a SearchPageLink, with href
 * carried over as link.
 */
package com.callaria.android.data.entity.dto

import app.category.SearchPageLink

import com.callaria.android.data.entity.Mappable

import com.google.gson.annotations.SerializedName

data class SearchPageLinkDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("href")
    val href: String
) : Mappable<SearchPageLink> {

    override fun map(): SearchPageLink {
        return SearchPageLink(
            title = title,
            link = href
        )
    }
}
