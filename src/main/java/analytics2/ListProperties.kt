/*
 * Builds product-list properties for filter events. Each SKU/position pair becomes an entry in
 * "products", and sorting and filters become "sorts" and "filters" lists. Sorts are added only for
 * the two product-list-viewed events, and filters only for the shop one.
 */
package analytics2

import analytics.club.ClubEvent
import analytics.club.FilterEvent
import analytics.club.ShopAnalyticsEvent
import com.segment.analytics.Properties
import com.segment.analytics.ValueMap

object ListProperties {

    fun FilterEvent.toProperties(): Properties {
        return Properties().apply {
            put("list_label", listLabel)
            put("products", productsToValueMaps(productsSkusWithPosition))
            // Club events hold only a sort value and get the fixed type "sort", for example
            // [{type: sort, value: price_asc}]. Shop events already hold a pair. Other events, or
            // a null sorting, add no "sorts" key.
            when (this@toProperties) {
                is ClubEvent.ProductListViewed -> sortingToValueMaps(sorting?.let { "sort" to it })
                is ShopAnalyticsEvent.ProductListViewed -> sortingToValueMaps(sorting)
                else -> null
            }?.let { put("sorts", it) }
            if (this@toProperties is ShopAnalyticsEvent.ProductListViewed) {
                filtersToValueMaps(filters)?.let { put("filters", it) }
            }
            pageLabel?.let { put("page_label", it) }
            pageType?.let { put("page_type", it) }
        }
    }

    private fun productsToValueMaps(products: List<Pair<String, Int>>): List<ValueMap> {
        return products.map { (sku, position) ->
            ValueMap().apply {
                put("sku", sku)
                put("position", position)
            }
        }
    }

    private fun sortingToValueMaps(sorting: Pair<String, String>?): List<ValueMap>? {
        return sorting?.let { listOf(it) }?.map {
            ValueMap().apply {
                put("type", it.first)
                put("value", it.second)
            }
        }
    }

    private fun filtersToValueMaps(filters: Map<String, List<String>>?): List<ValueMap>? {
        // Each filter value becomes its own entry, so {color: [red, blue]} gives two maps of type
        // color. A null map adds no key.
        return filters?.flatMap { entry -> entry.value.map { Pair(entry.key, it) } }?.let {
            return it.map {
                ValueMap().apply {
                    put("type", it.first)
                    put("value", it.second)
                }
            }
        }
    }
}
