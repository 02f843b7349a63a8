/*
 * Turns a deserialized product-listing payload into ProductsData, or into null when the products
 * list is absent. Products, sorting, navigation and page elements are each mapped by their own
 * DTOs. Applied filters are checked against the available filters before they are kept.
 * mapToProductItem reuses the same product mapping to pick out a single item.
 */
package com.callaria.android.data.entity.dto

import app.catalog.PlpBanner
import app.catalog.PlpSlider
import app.catalog.ProductBase
import app.catalog.ProductsData

import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.product.plp.AppliedFilterType

/**
 * Every field except products has a default of null or zero, so any of them can be missing from
 * the payload. Products has no default but may still be null.
 */
data class DataDto<T>(
    private val totalCount: Int? = 0,
    private val products: List<ProductListItemDto<T>>?,
    private val meta: HashMap<String, String>? = null,
    private val paging: PagingDto? = null,
    private val filters: List<FilterDto>? = null,
    private val sorting: List<SortingDto>? = null,
    private val appliedFilters: Map<String, AppliedFilterDto?>? = null,
    private val appliedSorting: AppliedSortingDto? = null,
    private val crossCategoryNavigation: CrossCategoryNavigationDto? = null,
    private val plpElements: PlpElementsDto? = null,
    private val theme: ThemeDto? = null
) where T: ProductBase{
    /**
     * Returns null only when products is null. The url is passed through unchanged, and
     * shouldMapCategoryFilters is forwarded to each FilterDto.map.
     */
    fun map(
        shouldMapCategoryFilters: Boolean = true,
        url: String = ""
    ): ProductsData<T>? = products?.let{
        // Computed once because it is both returned and used as the lookup table for the applied
        // filters below. Filters that map to null are dropped.
        val searchFilters = filters?.mapNotNull{ it.map(shouldMapCategoryFilters) }.orEmpty()
        ProductsData(
            totalCount,
            it.mapNotNull(ProductListItemDto<T>::map),
            meta?.let { (it["title"] ?: "").trim() },
            paging?.next,
            searchFilters,
            sorting?.mapNotNull(SortingDto::map).orEmpty(),
            // Only applied filters that match an available filter are kept; multi-selection
            // values take the spelling of the matching filter's own value keys.
            appliedFilters.orEmpty().mapValues { mapEntry ->
                mapEntry.value?.map()?.let { filter ->
                    searchFilters.find {
                        // The name match ignores case. An applied filter with no matching
                        // available filter becomes null and is removed by filterValues.
                        it.name.equals(mapEntry.key, true)
                    }?.let {
                        if (filter.type == AppliedFilterType.MULTI_SELECTION.type)
                        {
                            // For example, an applied value "red" becomes "Red" when the filter's
                            // keys contain "Red". A value matching no key becomes an empty string
                            // rather than being removed.
                            filter.copy(values = filter.values.map { id ->
                                searchFilters.first { title ->
                                    title.name.equals(mapEntry.key, true)
                                }.values.keys.find { item ->
                                    item.equals(id, true)
                                }.orEmpty()
                            })
                        } else {
                            filter
                        }
                    }
                }
            }.filterValues { value ->
                value != null
            } as Map<String, AppliedFilter>,
            appliedSorting?.map(),
            crossCategoryNavigation?.map().orEmpty(),
            plpElements?.map()?.filterIsInstance<PlpBanner>().orEmpty(),
            plpElements?.map()?.filterIsInstance<PlpSlider>().orEmpty(),
            theme?.map(),
            url
        )
    }

    /**
     * Returns the first product that maps to a non-null value. Returns null when products is null
     * or when no product maps.
     */
    fun mapToProductItem(): ProductBase? = products
        ?.mapNotNull(ProductListItemDto<T>::map)
        ?.firstOrNull()
}
