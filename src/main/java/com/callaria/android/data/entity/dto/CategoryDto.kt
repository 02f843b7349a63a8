/*
 * Converts a nested category tree into Category objects, linking each child back to its parent. A
 * node with no self-link href maps to null, and its whole subtree is then lost.
 */
package com.callaria.android.data.entity.dto

import com.callaria.android.domain.category.Category
import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @field:SerializedName("id_catalog_category")
    val id: String,
    val name: String,
    @field:SerializedName("url_key")
    val urlKey: String,
    @field:SerializedName("category_color")
    val color: String?,
    @field:SerializedName("children")
    val subcategories: List<CategoryDto>?,
    val links: List<LinkDto>?
) {

    fun map(parent: Category? = null): Category? {
        val self = links?.firstOrNull { it.rel == "self" }
        val selfHref = self?.href ?: return null
        // The parent Category is built first with an empty list so that children can reference it.
        val category = Category(
            id = id,
            name = name,
            urlKey = urlKey,
            color = color,
            link = selfHref,
            parent = parent,
            subcategories = arrayListOf()
        )
        // Children are mapped recursively with this category as parent; children without a self
        // link are skipped.
        category.subcategories.addAll(subcategories?.mapNotNull { it.map(category) }.orEmpty())
        return category
    }
}
