/*
 * Holds one cart line as an immutable value whose fields all have defaults, so an item can be
 * built from partial data; toProduct keeps only SKU, name and price.
 */
package de.draveria.domain.entities.cart

import de.draveria.domain.entities.product.Product

/**
 * Price stays a string, so toProduct gets a null price unless it parses as a plain number: "12.99"
 * gives 12.99, "12,99" gives null.
 */
data class CartItem(
    val sku: String = "",
    val configSku: String = "",
    val name: String = "",
    val brandName: String? = null,
    val quantity: Int = 1,
    val price: String = "",
    val totalAmountFormatted: String = "",
    val image: String = "",
    val campaign: String? = null,
    val campaignSlug: String? = null,
    val shipmentCost: String? = null,
    val shipmentCostFormatted: String? = null,
    val deliveryPeriod: String? = null,
    val multipleDeliveryPeriods: List<DeliveryPeriod> = emptyList(),
    val maxStock: Int = 0,
    val reservedQuantity: Int = 0,
    val oldQuantity: Int = 0,
    val partlyAdded: Boolean = false,
    val outOfStock: Boolean = false,
    val historyItem: Boolean = false,
    val showGiftIcon: Boolean = false
) {
    /**
     * Written as missing (the Club's Braze loggers log a purchase's items as products): the
     * product's SKU, name and price.
     */
    fun toProduct(): Product = Product(sku = sku, name = name, price = price.toFloatOrNull())
}
