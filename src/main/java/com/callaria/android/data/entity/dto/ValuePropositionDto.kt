/*
 * Maps a value proposition, returning null when the name or the image path is missing.
 */
package com.callaria.android.data.entity.dto

import com.callaria.android.data.entity.Mappable
import app.catalog.ValueProposition2 as ValueProposition

data class ValuePropositionDto(
    val id: String?,
    val name: String?,
    val type: String?,
    val image: ImageDto?,
    val link: LinkDto?
) : Mappable<ValueProposition> {
    override fun map(): ValueProposition? {
        return ValueProposition(
            name = name ?: return null,
            image = image?.path ?: return null,
            phoneNumber = if (type == "PHONE_NUMBER") {
                link?.href
            } else {
                null
            },
            link = link?.takeIf { it.rel == "overlay" }?.href
        )
    }
}
