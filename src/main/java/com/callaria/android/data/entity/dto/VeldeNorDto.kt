/*
 * Builds a VeldeNor from a look detail response and returns null unless every required scalar
 * field and a mappable mood image are present. Optional parts fall back to defaults: trackingName
 * becomes an empty string and products become an empty list.
 */
package com.callaria.android.data.entity.dto

import app.catalog.VeldeNor
import app.catalog.ProductBase

data class VeldeNorDto(
    val id: String?,
    val rooms: List<String>?,
    val styles: List<String>?,
    val name: String?,
    val trackingName: String?,
    val urlKey: String?,
    val description: String?,
    val color: String?,
    val isLandscape: Boolean?,
    val products: List<ProductListItemDto<ProductBase>>?,
    val links: List<LinkDto>?,
    val nextLookLink: LinkDto?,
    val prevLookLink: LinkDto?,
    val images: Map<String, ImageDto>?,
    val productTheme: ThemeDto?
) {
    /**
     * The return null inside the images argument leaves map as a whole, so a missing or unmappable
     * images["mood"] entry discards the look even when all six checked fields are set.
     * nextLookLink, prevLookLink and productTheme are passed on and may be null.
     */
    fun map(): VeldeNor? =
        id?.let { lookId ->
            name?.let { lookName ->
                urlKey?.let { key ->
                    description?.let { desc ->
                        color?.let { clr ->
                            isLandscape?.let { isLandscp ->
                                VeldeNor(
                                    lookId,
                                    lookName,
                                    trackingName.orEmpty(),
                                    key,
                                    desc,
                                    clr,
                                    isLandscp,
                                    products?.mapNotNull(ProductListItemDto<ProductBase>::map) ?: listOf(),
                                    images?.get(MOOD_IMAGE)?.map() ?: return null,
                                    nextLookLink?.href,
                                    prevLookLink?.href,
                                    productTheme?.map()
                                )
                            }
                        }
                    }
                }
            }
        }
}
