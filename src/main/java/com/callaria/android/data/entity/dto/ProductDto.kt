/*
 * Turns a product DTO from the listing into a catalog Product, or returns null when required data
 * is missing. It takes the price from the first simple, decides whether prices vary, fills the
 * remaining fields with defaults, and then maps each simple against the finished product. The
 * product is built with an empty simples list, and that list is only filled after it exists,
 * because each simple's mapping is given the product itself.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Image2 as Image
import app.catalog.Product2 as Product
import app.catalog.SimpleProduct
import core.hasElements
import com.callaria.android.domain.entity.DisplayStyle
import com.google.gson.annotations.SerializedName

data class ProductDto(
    private val meta: MetaDto?,
    private val simples: Map<String, SimpleDto>,
    @SerializedName("display_style")
    private val displayStyle: String?
) : ProductListItemDto<Product>() {

    override fun map(): Product? {
        // Null is returned when there are no simples, when the first one has no price, or when
        // that price does not map; the displayed price always comes from this first entry.
        val firstSimple = simples.values.firstOrNull() ?: return null
        val firstSimplePrice = firstSimple.meta?.price ?: return null
        val firstSimplePriceMapped = firstSimplePrice.map() ?: return null

        // Prices that are missing are skipped before counting distinct values; for example prices
        // 10, 10 and 15 give the set {10, 15} of size 2, so the price is shown as "from".
        val isFullPriceRange = simples.values
            .mapNotNull { it.meta?.price?.value }
            .toSet()
            .size > 1

        val realMeta = meta ?: return null
        val sku = realMeta.sku ?: return null
        val name = realMeta.name ?: return null
        // Without a mapped image, the plain product image URL is used with fixed fallback sizes
        val standardImage = realMeta.images?.plpStandard?.map()
            ?: Image(realMeta.imagesDto?.product ?: "", 525, 700)
        val heroImage = realMeta.images?.plpHero?.map()
            ?: Image(realMeta.imagesDto?.product ?: "", 1065, 1420)
        val brand = realMeta.brand?.map()
        val simpleProducts = arrayListOf<SimpleProduct>()
        // The product's own sku is removed so it never lists itself as related.
        val relatedProducts = realMeta.relatedProducts?.filter { value -> value != sku } ?: emptyList()
        val link = realMeta.link ?: ""
        val additionalInfo = realMeta.additionalInfo
        val ratingsInfo = realMeta.ratingsInfo?.map()
        val hotspot = realMeta.hotspot?.map()
        // Any displayStyle with no DisplayStyle entry of that type, including an unknown string,
        // falls back to NORMAL.
        val style = DisplayStyle
            .values()
            .firstOrNull { it.type == displayStyle } ?: DisplayStyle.NORMAL
        val enableFabricSamples = realMeta.enableFabricSamples ?: false
        val sustainabilityInfo = realMeta.sustainabilityInfo?.map()
        val assemblyServiceInfo = realMeta.assemblyServiceInfo?.map()
        val shippingFeeInfo = realMeta.shippingFeeInfo?.map()
        val position = realMeta.position ?: 0

        // simpleProducts is still empty here and is filled in below once the product exists.
        val result = Product(
            sku = sku,
            name = name,
            standardImage = standardImage,
            heroImage = heroImage,
            brand = brand,
            price = firstSimplePriceMapped,
            isPriceFrom = isFullPriceRange,
            simples = simpleProducts,
            relatedProducts = relatedProducts,
            link = link,
            additionalInfo = additionalInfo,
            ratingsInfo = ratingsInfo,
            hotspot = hotspot,
            displayStyle = style,
            enableFabricSamples = enableFabricSamples,
            sustainabilityInfo = sustainabilityInfo,
            assemblyServiceInfo = assemblyServiceInfo,
            shippingFeeInfo = shippingFeeInfo,
            position = position
        )

        // Each simple is mapped with the finished product and the raw meta, and simples that map
        // to null are dropped.
        val mappedSimples = simples.values
            .mapNotNull { it.map(result, realMeta) }
        // A product that ends up with no usable simples is discarded as a whole.
        if (!mappedSimples.hasElements()) {
            return null
        }
        result.simples.addAll(mappedSimples)
        return result
    }
}
