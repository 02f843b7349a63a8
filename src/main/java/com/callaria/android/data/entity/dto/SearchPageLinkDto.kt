package com.callaria.android.data.entity.dto

import app.category.SearchPageLink

import com.callaria.android.data.entity.Mappable

import com.google.gson.annotations.SerializedName as c_2

data class SearchPageLinkDto(
    @c_2("title")
    val title: String,
    @c_2("href")
    val href: String
) : Mappable<SearchPageLink> {

    /**
     * Maps one to one; both fields are non-null, so this never returns null.
     */
    override fun map(): SearchPageLink {
        return SearchPageLink(
            title = title,
            link = href
        )
    }
}
