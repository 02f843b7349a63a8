/*
 * Holds the nullable content block of a product-looks slider item, with display_style read into
 * displayStyle; ProductLooksItemDto turns these fields into slider items.
 */
package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName

data class ProductLooksItemContentDto(
    val name: String?,
    val trackingName: String?,
    val title: String?,
    val ctaText: String?,
    val color: String?,
    val image: ImageDto?,
    val links: List<LinkDto>?,
    val meta: MetaDto?,
    val simples: Map<String, SimpleDto>?,
    @field:SerializedName("display_style")
    val displayStyle: String?,
)
