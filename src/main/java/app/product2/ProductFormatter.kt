package app.product2

import app.catalog.Price2

/**
 * Formatter of prices for Product entity
 */
interface ProductFormatter {
    /**
     * @param sku product sku
     * @param originalPrice product original price
     * @param isEnrichedOmnibusShopEnabled enable enriched omnibus feature
     * @return only formatted originalPrice or empty
     */
    fun formatPriceText(
        sku: String,
        originalPrice: Price2,
        isEnrichedOmnibusShopEnabled: Boolean
    ): String

    /**
     * Both flags default to false, so callers passing only the sku and two prices get neither the
     * price-from nor the enriched omnibus variant.
     */
    fun formatPrice(
        sku: String,
        sellingPrice: Price2,
        originalPrice: Price2?,
        isPriceFrom: Boolean = false,
        isEnrichedOmnibusShopEnabled: Boolean = false
    ): CharSequence
}
