/*
 * Builds a home button from its title and the href of the first link whose rel is exactly
 * "deeplink". If the title, the link list or such a link is missing, mapping yields null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.HomeItemButton
import com.callaria.android.data.entity.Mappable

data class HomeItemButtonDto(
    val title: String?,
    val links: List<LinkDto>?,
) : Mappable<HomeItemButton> {

    override fun map(): HomeItemButton? {
        val titleNotNull = title ?: return null
        val linksNotNull = links ?: return null
        val linkNotNull: String =
            linksNotNull
                .find { it.rel == "deeplink" }
                ?.href ?: return null
        return HomeItemButton(
            title = titleNotNull,
            link = linkNotNull
        )
    }
}
