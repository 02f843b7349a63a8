/*
 * Carries one page of product list results with the available and applied filters and sorting,
 * category navigation, banners, sliders and theme, generic over the product type.
 */
package app.catalog

import com.callaria.android.domain.entity.AppliedFilter

data class ProductsData<ProductType : ProductBase>(
    val totalCount: Int?,
    val products: List<ProductType>,
    val title: String?,
    val nextPage: String?,
    val filters: List<SearchFilter>,
    val sorting: List<Sorting>,
    val appliedFilters: Map<String, AppliedFilter>,
    val appliedSorting: AppliedSorting?,
    val crossCategoryNavigation: List<CrossCategory>,
    val plpBanners: List<PlpBanner>,
    val plpSlider: List<PlpSlider>,
    val theme: Theme?,
    val url: String
)
