/*
 * Maps one menu entry into a ClubModel, returning null when the type string matches no
 * MenuEntryType; href, badge and redirect are optional, and redirect is mapped only when present.
 */
package com.callaria.android.data.entity.dto

import app.club.model.ClubModel

import com.callaria.android.data.entity.Mappable

import de.draveria.shared.domain.config.shop.entity.menu.MenuEntryType

data class MenuEntryDto(
    val type: String,
    val title: String,
    val href: String?,
    val badge: String?,
    val redirect: RedirectDto?
) : Mappable<ClubModel> {

    override fun map(): ClubModel? {
        val menuEntryType = MenuEntryType.find(type)
            ?: return null
        return ClubModel(
            title = title,
            type = menuEntryType,
            link = href,
            badge = badge,
            redirect = redirect?.map()
        )
    }
}
