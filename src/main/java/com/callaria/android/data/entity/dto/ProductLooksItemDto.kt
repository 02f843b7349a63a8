/*
 * Converts a product-looks entry into a SliderItem by choosing a mapping from its type string. It
 * returns null when content is missing, the type is unknown or a required field fails its check.
 * The private mappers are extensions on the content DTO, so their links, color and other fields
 * resolve to the content, not to this DTO. Every item gets a tracking name, empty if none is
 * given.
 */
package com.callaria.android.data.entity.dto

import app.catalog.SliderCtaItem
import product.slider.SliderItem

data class ProductLooksItemDto(
    val type: String,
    val content: ProductLooksItemContentDto?,
    val links: List<LinkDto>?,
) {

    fun map(): SliderItem? {
        // Content is required for every type; without it nothing is produced.
        val content = content ?: return null

        // Types match Type.typeName exactly, e.g. "look_bordered" picks the bordered look; any
        // other string gives null.
        return when (type) {
            Type.BORDERED_LOOK.typeName -> content.mapBorderedLookItem()
            Type.LOOK.typeName -> content.mapLookItem()
            Type.PRODUCT.typeName -> content.mapLookProductItem()
            Type.CTA.typeName -> content.mapCtaItem()
            else -> null
        }
    }

    private fun ProductLooksItemContentDto.mapLookProductItem(): SliderItem? {
        // A null simples map, or a ProductDto that maps to null, drops the item.
        val mapped = simples?.let { ProductDto(meta, it, displayStyle).map() } ?: return null
        return SliderItem.ProductItem(mapTrackingName(), mapped)
    }

    private fun ProductLooksItemContentDto.mapLookItem(): SliderItem? {
        val color = color
        // A null or blank color drops the item, e.g. "  " returns null.
        if (color.isNullOrBlank()) {
            return null
        }

        // An image that is missing or maps to null also drops the item.
        val image = image?.map() ?: return null
        return SliderItem.LookSliderItem(
            trackingName = mapTrackingName(),
            deeplink = links?.firstOrNull { it.rel == "deeplink" }?.href.orEmpty(),
            name = name,
            ctaText = ctaText,
            image = image,
        )
    }

    private fun ProductLooksItemContentDto.mapCtaItem(): SliderItem? {
        // Title and ctaText must both be non-blank; these checks smart-cast them to non-null for
        // SliderCtaItem.
        if (title.isNullOrBlank()) {
            return null
        }

        if (ctaText.isNullOrBlank()) {
            return null
        }

        val cta = SliderCtaItem(
            title = title,
            ctaText = ctaText,
            deeplink = links?.firstOrNull { it.rel == "deeplink" }?.href.orEmpty(),
        )

        return SliderItem.CtaSliderItem(
            trackingName = mapTrackingName(),
            content = cta,
        )
    }

    /**
     * As with a plain look, a missing or blank color returns null and drops the item.
     */
    private fun ProductLooksItemContentDto.mapBorderedLookItem(): SliderItem? {
        val color = color
        if (color.isNullOrBlank()) {
            return null
        }

        val image = image?.map() ?: return null
        return SliderItem.BorderedLookSliderItem(
            trackingName = mapTrackingName(),
            deeplink = links?.firstOrNull { it.rel == "deeplink" }?.href.orEmpty(),
            name = name,
            ctaText = ctaText,
            color = color,
            image = image,
        )
    }

    /**
     * A null tracking name becomes an empty string.
     */
    private fun ProductLooksItemContentDto.mapTrackingName(): String {
        return trackingName.orEmpty()
    }

    /**
     * Accepted wire values of the type field.
     */
    enum class Type(val typeName: String) {
        BORDERED_LOOK("look_bordered"),
        LOOK("look"),
        PRODUCT("product"),
        CTA("slider_cta"),
    }
}
