/*
 * Holds one cart line as parsed from JSON and converts it to the domain CartItem. map is strict
 * and runs the name and delivery periods through an optional AppTranslator; mapForPurchase accepts
 * lines that lack configSku or image and keeps the name as received.
 */
package de.draveria.android.data.entity.dto.cart

import de.draveria.domain.entities.cart.CartItem
import com.google.gson.annotations.SerializedName
import text.translate
import translation.AppTranslator

/**
 * Fields without SerializedName, such as configSku and reservedQuantity, are read from JSON keys
 * spelled exactly like the property.
 */
data class CartItemDto(
    val sku: String?,
    val configSku: String?,
    val name: String?,
    @SerializedName("brand_name")
    val brandName: String?,
    val quantity: Int,
    val price: String?,
    @SerializedName("total_amount_formatted")
    val totalAmountFormatted: String?,
    val image: String?,
    val campaign: String?,
    @SerializedName("campaign_slug")
    val campaignSlug: String? = null,
    @SerializedName("shipment_cost")
    val shipmentCost: String?,
    @SerializedName("shipment_cost_formatted")
    val shipmentCostFormatted: String?,
    @SerializedName("delivery_period")
    val deliveryPeriod: String?,
    @SerializedName("max_stock")
    val maxStock: Int,
    val reservedQuantity: Int,
    @SerializedName("old_quantity")
    val oldQuantity: Int,
    @SerializedName("partly_added")
    val partlyAdded: Boolean,
    @SerializedName("out_of_stock")
    val outOfStock: Boolean,
    @SerializedName("history_item")
    val historyItem: Boolean,
    @SerializedName("show_gift_icon")
    val showGiftIcon: Boolean,
    @SerializedName("multiple_delivery_periods")
    val multipleDeliveryPeriods: List<DeliveryPeriodDto>?
) {

    /**
     * Each ?: return null below exits the whole function, so a missing sku, configSku, price,
     * totalAmountFormatted or image, or a name for which translate yields null, gives null instead
     * of a partial CartItem.
     */
    fun map(appTranslator: AppTranslator? = null): CartItem? {
        // Arguments are positional, so their order must match the CartItem constructor; delivery
        // periods use the same translator, entries that map to null are dropped, and a null list
        // becomes empty.
        return CartItem(
            sku ?: return null,
            configSku ?: return null,
            name.translate(appTranslator) ?: return null,
            brandName,
            quantity,
            price ?: return null,
            totalAmountFormatted ?: return null,
            image ?: return null,
            campaign,
            campaignSlug,
            shipmentCost,
            shipmentCostFormatted,
            deliveryPeriod,
            multipleDeliveryPeriods?.mapNotNull { it.map(appTranslator) }
                .orEmpty(),
            maxStock,
            reservedQuantity,
            oldQuantity,
            partlyAdded,
            outOfStock,
            historyItem,
            showGiftIcon
        )
    }

    // Total amount and campaign slug are left to the CartItem defaults
    fun mapForPurchase(): CartItem? {
        // Only a null sku, name or price yields null here; configSku and image fall back to empty
        // strings, and delivery periods are mapped without a translator.
        return CartItem(
            sku ?: return null,
            configSku.orEmpty(),
            name ?: return null,
            brandName,
            quantity,
            price ?: return null,
            image = image.orEmpty(),
            campaign = campaign,
            shipmentCost = shipmentCost,
            shipmentCostFormatted = shipmentCostFormatted,
            deliveryPeriod = deliveryPeriod,
            multipleDeliveryPeriods = multipleDeliveryPeriods?.mapNotNull { it.map() }
                .orEmpty(),
            maxStock = maxStock,
            reservedQuantity = reservedQuantity,
            oldQuantity = oldQuantity,
            partlyAdded = partlyAdded,
            outOfStock = outOfStock,
            historyItem = historyItem,
            showGiftIcon = showGiftIcon
        )
    }
}
