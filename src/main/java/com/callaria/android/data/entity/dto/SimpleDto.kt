/*
 * Builds a SimpleProduct from a deserialized simple's meta, combined with the parent product and
 * its MetaDto, which supplies the brand description and color name. Required fields (sku, price,
 * quantity, position, delivery info, details, slider images) make map return null when absent.
 * Optional ones become null, empty strings, empty lists or false.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Product2 as Product
import app.catalog.SimpleProduct

data class SimpleDto(
    val meta: SimpleMetaDto?,
) {
    fun map(product: Product, productMeta: MetaDto): SimpleProduct? {
        val meta = meta ?: return null
        // Entries whose own map yields null are dropped; only a missing list aborts.
        val deliveryInfoDto = meta.deliveryInfo?.mapNotNull {
            it.map()
        } ?: return null
        val back = meta.links?.find { it.rel == "back-in-stock" }?.href
        // Zoom URLs are kept in slider order, and their count is later handed to each video
        // mapping.
        val sliderImagesZoom = meta.images?.slider?.mapNotNull { it.zoom } ?: return null
        // Smart casts from the images check above let bigImage read meta.images.slider directly;
        // it takes the first non-null big URL, or an empty string if there is none.
        return SimpleProduct(
            product = product,
            sku = meta.sku ?: return null,
            backInRenreZo = back,
            price = meta.price?.map() ?: return null,
            specialPrice = meta.specialPrice?.map(),
            size = meta.size ?: "",
            quantity = meta.quantity?.toIntOrNull() ?: return null,
            images = sliderImagesZoom,
            bigImage = meta.images.slider.mapNotNull { it.big }.firstOrNull().orEmpty(),
            // every video is given the number of zoom images
            videos = meta.videos?.mapNotNull { videoDto -> videoDto.map(sliderImagesZoom.size) }
                ?: emptyList(),
            colorVariants = meta.colorVariants ?: emptyList(),
            isSoldOut = meta.soldOut ?: false,
            details = meta.pdpDetails?.mapNotNull { it.map() } ?: return null,
            brandDetails = productMeta.brand?.description.orEmpty(),
            deliveryInfo = deliveryInfoDto,
            isRequestedSimple = meta.isRequestedSimple,
            installments = meta.installments?.map(),
            textBadge = meta.textBadgeDto?.map(),
            arModel = meta.arModelDto?.map(),
            energyEfficiency = meta.energyEfficiency?.map(),
            position = meta.position ?: return null,
            assemblyService = meta.assemblyService?.map(),
            additionalProductsInfo = meta.additionalProductsInfo?.map(),
            colorName = productMeta.colorName,
        )
    }
}
