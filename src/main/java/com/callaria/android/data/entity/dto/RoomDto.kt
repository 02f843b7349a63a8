/*
 * Converts a room payload into a Room, yielding null when a required field is missing.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Room

import com.callaria.android.data.entity.Mappable

data class RoomDto(
    val id: String?,
    val createdAt: String?,
    val name: String?,
    val slug: String?,
    val pageTitle: String?,
    val pageDescription: String?,
) : Mappable<Room> {

    /**
     * Returns null if any of id, createdAt, name or slug is null; pageTitle and pageDescription
     * may be null and pass through as they are.
     */
    override fun map(): Room? {
        id ?: return null
        createdAt ?: return null
        name ?: return null
        slug ?: return null

        return Room(
            id = id,
            createdAt = createdAt,
            name = name,
            slug = slug,
            pageTitle = pageTitle,
            pageDescription = pageDescription
        )
    }
}
