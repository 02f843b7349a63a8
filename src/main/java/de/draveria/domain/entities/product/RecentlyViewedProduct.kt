/*
 * Carries the listing data of a recently viewed product, with prices as both display text and
 * numbers, and turns it into a request to add one unit to the cart.
 */
package de.draveria.domain.entities.product

import app.cart.AddToCartParameter

/**
 * Variants, stock status, delivery promise, two-man handling entries and last cheapest price have
 * defaults, so callers must pass only the other fields.
 */
data class RecentlyViewedProduct(
    val name: String,
    val brand: String,
    val sku: String,
    val xcartSku: String,
    val campaignSlug: String,
    val hasStandardPriceType: Boolean,
    val originalPriceFormatted: String,
    val priceFormatted: String,
    val price: Float,
    val basePrice: String,
    val imageUrl: String,
    val campaignEndDateFormatted: String,
    val variants: List<RecentlyViewedProductVariant> = listOf(),
    val stockStatus: StockStatus?  = null,
    val simpleSku: String,
    val deliveryPromise: String? = null,
    val twoMHObject : List<TwoMHObject> = listOf(),
    val lastCheapestPrice: Float? = null,
    val formattedLastCheapestPrice: String? = null
) {
    /**
     * The config sku is taken from sku, and quantity is always 1; twoManHandling uses the id of
     * the first TwoMHObject entry, or 0 when the list is empty, so entries with ids 5 and 7 give
     * 5.
     */
    fun toAddToCartParameter(): AddToCartParameter =
        AddToCartParameter(
            configSku = sku,
            simpleSku = simpleSku,
            campaignSlug = campaignSlug,
            twoManHandling = twoMHObject.firstOrNull()?.id ?: 0,
            deliveryPromise = deliveryPromise,
            quantity = 1
        )
}
