package de.draveria.android.data.entity.dto.cart

import de.draveria.domain.entities.cart.CartItem
import com.google.gson.annotations.SerializedName as c_2
import text.translate
import translation.AppTranslator

data class CartItemDto(
    val sku: String?,
    val configSku: String?,
    val name: String?,
    @c_2("brand_name")
    val brandName: String?,
    val quantity: Int,
    val price: String?,
    @c_2("total_amount_formatted")
    val totalAmountFormatted: String?,
    val image: String?,
    val campaign: String?,
    @c_2("campaign_slug")
    val campaignSlug: String? = null,
    @c_2("shipment_cost")
    val shipmentCost: String?,
    @c_2("shipment_cost_formatted")
    val shipmentCostFormatted: String?,
    @c_2("delivery_period")
    val deliveryPeriod: String?,
    @c_2("max_stock")
    val maxStock: Int,
    val reservedQuantity: Int,
    @c_2("old_quantity")
    val oldQuantity: Int,
    @c_2("partly_added")
    val partlyAdded: Boolean,
    @c_2("out_of_stock")
    val outOfStock: Boolean,
    @c_2("history_item")
    val historyItem: Boolean,
    @c_2("show_gift_icon")
    val showGiftIcon: Boolean,
    @c_2("multiple_delivery_periods")
    val multipleDeliveryPeriods: List<DeliveryPeriodDto>?
) {

    /**
     * Returns null when sku, configSku, translated name, price, totalAmountFormatted or image is
     * missing. Each `?: return null` exits map itself, so no partial CartItem is built. A delivery
     * period that fails to map is dropped on its own and never rejects the item.
     */
    fun map(appTranslator: AppTranslator? = null): CartItem? {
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
        // Looser than map: only sku, name and price are required, and configSku and image fall
        // back to empty strings. The name and delivery periods are mapped without a translator.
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
