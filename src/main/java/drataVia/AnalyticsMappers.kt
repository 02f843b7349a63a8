/*
 * Converts order-completed data-layer entries and cart products into Segment ValueMap product
 * records. The two order functions walk the nested maps ecommerce, purchase and products, and
 * differ only in their receiver type. If any level is missing or has the wrong type, the result is
 * an empty list. Cart products keep their own value types, while data-layer values become strings.
 */
package drataVia

import com.segment.analytics.ValueMap
import analytics.club.OneEvent
import analytics.club.ShopAnalyticsEvent
import cart.CartProduct

// Reads the products found under ecommerce.purchase.products in the data layer.
fun OneEvent.OrderCompleted.getPurchaseProducts(): List<ValueMap> {
    // The entry's variant is stored under product_id here, and the entry's own product id is not
    // read. Items in the list that are not maps are skipped, so the result can be shorter than the
    // source list.
    return mutableListOf<ValueMap>().apply {
        (dataLayerMap["ecommerce"] as? Map<*, *>)
            ?.let { it["purchase"] as? Map<*, *> }
            ?.let { it["products"] as? List<*> }
            .orEmpty()
            .forEach { item ->
                val eachEntry = (item as? Map<*, *>) ?: return@forEach
                // Keys that are absent or null are left out of the map entirely, not stored as
                // null.
                val valueMap = ValueMap().also { product ->
                    eachEntry["variant"]?.toString()?.let { product.put("product_id", it) }
                    eachEntry["price"]?.toString()?.let { product.put("price", it) }
                    eachEntry["category"]?.toString()?.let { product.put("category", it) }
                    eachEntry["name"]?.toString()?.let { product.put("name", it) }
                    eachEntry["brand"]?.toString()?.let { product.put("brand", it) }
                    // Quantity is the only field parsed to a number: "2" and the Int 2 both become
                    // 2, while "2.0" or "two" leave quantity out.
                    eachEntry["quantity"]?.toString()?.toIntOrNull()?.let { product.put("quantity", it) }
                }
                add(valueMap)
            }
    }
}

// Reads the products found under ecommerce.purchase.products in the data layer.
fun ShopAnalyticsEvent.OrderCompleted.getPurchaseProductsV2(): List<ValueMap> {
    // Same mapping as getPurchaseProducts, including variant becoming product_id and the
    // integer-only quantity.
    return mutableListOf<ValueMap>().apply {
        (dataLayerMap["ecommerce"] as? Map<*, *>)
            ?.let { it["purchase"] as? Map<*, *> }
            ?.let { it["products"] as? List<*> }
            .orEmpty()
            .forEach { item ->
                val eachEntry = (item as? Map<*, *>) ?: return@forEach
                val valueMap = ValueMap().also { product ->
                    eachEntry["variant"]?.toString()?.let { product.put("product_id", it) }
                    eachEntry["price"]?.toString()?.let { product.put("price", it) }
                    eachEntry["category"]?.toString()?.let { product.put("category", it) }
                    eachEntry["name"]?.toString()?.let { product.put("name", it) }
                    eachEntry["brand"]?.toString()?.let { product.put("brand", it) }
                    eachEntry["quantity"]?.toString()?.toIntOrNull()?.let { product.put("quantity", it) }
                }
                add(valueMap)
            }
    }
}

/**
 * Unlike the data-layer mappers, product_id comes from productId and variant keeps its own key;
 * null properties are omitted.
 */
fun CartProduct.toValueMap() = ValueMap().also { valueMap ->
    productId?.let { valueMap.put("product_id", it) }
    price?.let { valueMap.put("price", it) }
    category?.let { valueMap.put("category", it) }
    name?.let { valueMap.put("name", it) }
    brand?.let { valueMap.put("brand", it) }
    variant?.let { valueMap.put("variant", it) }
    quantity?.let { valueMap.put("quantity", it) }
}
