/*
 * Turns the applied filters of a product list into the tag items shown to the user, in one pass
 * over the filter map keyed by filter name. Each name picks a branch: price and the four
 * dimensions become a single range tag, brand values become one tag per brand found in the given
 * brand list, category yields nothing, and any other name gives one tag per raw value. Tags come
 * out in the map's iteration order.
 */
package com.callaria.android.product.plp.filter

import android.content.res.Resources
import app.brands.Brand as Brand2
import app.nav.StyleIds
import app.productlist.ProductFilterTagItem as ProductFilterTag
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.entity.ProductFilterCategory

class AppliedFilterToFilterTagMapper(private val resources: Resources) {


    /**
     * Bundles the filters to show with the brand list used to turn brand ids into names.
     */
    data class MapperInput(
        val appliedFilters: Map<String, AppliedFilter>,
        val allBrands: List<Brand2>
    )


    fun mapToFilterTags(input: MapperInput): List<ProductFilterTag> {
        val filterTags = mutableListOf<ProductFilterTag>()
        input.appliedFilters.forEach { (filterName, appliedFilter) ->
            when (filterName) {
                ProductFilterCategory.PRICE.value -> {
                    // A price of ["10.50", "99.99"] becomes "10-99", so the label reads "10-99"
                    // followed by the localized unit string.
                    val rangeValue = toRangeText(appliedFilter.values)
                    filterTags += ProductFilterTag(
                        filterCategory = filterName,
                        filterType = appliedFilter.type,
                        filterLabel = "$rangeValue ${resources.getString(StyleIds.PRICE_UNIT)}",
                        filterValue = rangeValue
                    )
                }
                ProductFilterCategory.WIDTH.value,
                ProductFilterCategory.HEIGHT.value,
                ProductFilterCategory.LENGTH.value,
                ProductFilterCategory.DEPTH.value -> {
                    val rangeValue = toRangeText(appliedFilter.values)
                    filterTags += ProductFilterTag(
                        filterCategory = filterName,
                        filterType = appliedFilter.type,
                        filterLabel = rangeValue,
                        filterValue = rangeValue
                    )
                }
                ProductFilterCategory.BRAND.value -> {
                    // Brand ids with no match in allBrands are dropped, so a stale id yields no
                    // tag instead of one showing a raw id.
                    filterTags += appliedFilter.values
                        .mapNotNull { input.allBrands.findBrand(id = it) }
                        .map { brand ->
                            ProductFilterTag(
                                filterCategory = filterName,
                                filterType = appliedFilter.type,
                                filterLabel = brand.name,
                                filterValue = brand.id
                            )
                        }
                }
                ProductFilterCategory.CATEGORY.value -> {
                    // category filters get no tags
                }
                else -> {
                    // Every filter name not matched above falls through here, and each of its
                    // values is used as both label and value.
                    appliedFilter.values.forEach {
                        filterTags +=
                            ProductFilterTag(
                                filterCategory = filterName,
                                filterType = appliedFilter.type,
                                filterLabel = it,
                                filterValue = it
                            )
                    }
                }
            }
        }
        return filterTags
    }

    private fun List<Brand2>.findBrand(id: String): Brand2? {
        // Linear search that returns the first brand with that id, or null when none matches.
        return find { it.id == id }
    }

    /**
     * Cuts each value at its first '.', dropping decimals without rounding, then joins with '-';
     * values without a dot stay whole, and an empty collection gives an empty string.
     */
    private fun toRangeText(values: Collection<String>) =
        values.joinToString("-") { value ->
            value.takeWhile { it != '.' }
        }
}
