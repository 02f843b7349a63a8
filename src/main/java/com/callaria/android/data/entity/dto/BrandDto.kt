/*
 * Converts a Gson-parsed brand payload into a Brand, or null when the id, name or self-link href
 * is missing; a missing url key becomes empty and a missing visibility flag becomes false.
 */
package com.callaria.android.data.entity.dto

import app.brands.Brand
import com.callaria.android.data.entity.Mappable
import com.google.gson.annotations.SerializedName

data class BrandDto(
    @field:SerializedName("id_catalog_brand")
    val id: String?,
    val name: String?,
    @field:SerializedName("url_key")
    val urlKey: String?,
    @field:SerializedName("brand_show")
    val isShown: Boolean?,
    val links: List<LinkDto>?,
    val href: String?,
    val description: String?
) : Mappable<Brand?> {
    override fun map(): Brand? {
        val id = id ?: return null
        // The name is trimmed before use, so padded names reach Brand without surrounding
        // whitespace.
        val name = name?.let { it.trim() } ?: return null
        // Only the first link whose rel is "self" is used.
        val self = links?.firstOrNull { it.rel == "self" } ?: return null
        val selfHref = self.href ?: return null
        return Brand(
            id,
            name,
            urlKey.orEmpty(),
            isShown ?: false,
            selfHref
        )
    }
}
