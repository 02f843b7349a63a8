/*
 * Holds the filter screen's working copy of product list data and turns filter and sorting edits
 * into listing URLs. Loaded data arrives through onProductsLoaded; applyFilters merges edits,
 * rebuilds the URL on the shared urlBuilder, requests it through the use case with perPage set to
 * 1, then stores the returned filters in productsData and the view state. syncUrlState builds the
 * final URL and hands it on through publishFiltersResult as a dismiss event, while
 * publishFiltersResult without a URL rolls the working copy back to the last loaded data. loadUrl
 * has to run before any URL is built.
 */
package com.callaria.android.product.plp.filter

import androidx.lifecycle.LiveData
import app.catalog.AppliedSorting
import app.catalog.Product2
import app.catalog.ProductBase
import app.catalog.ProductsData
import app.catalog.SearchFilter
import app.cart2.UrlBuilder2
import app.productlist.EmptySearchNewProductsUseCase
import app.productlist.FiltersViewState
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.product.plp.FilterType
import com.callaria.android.domain.product.plp.FiltersEvent
import de.draveria.shared.base.BaseViewModel
import de.draveria.shared.base.SingleLiveEvent

class FiltersViewModel(
    private val getProductsUseCase: EmptySearchNewProductsUseCase,
    private val urlBuilder: UrlBuilder2
) : BaseViewModel<FiltersViewState>() {

    /**
     * Set only by the first load; later loads leave it alone.
     */
    private var initialProductsData: ProductsData<ProductBase>? = null
    /**
     * Last data loaded from outside; publishFiltersResult restores productsData from it when edits
     * are discarded.
     */
    private var filteredProductsData: ProductsData<ProductBase>? = null
    /**
     * Working copy changed by applyFilters and setSorting; it stays null until onProductsLoaded
     * runs, and the copy calls on it do nothing while it is null.
     */
    private var productsData: ProductsData<ProductBase>? = null
    private val filtersViewState = FiltersViewState()
    private val filtersEventsLiveData: SingleLiveEvent<FiltersEvent> by lazy { SingleLiveEvent() }
    private var currentUrl: String = ""
    /**
     * URL last handed on by syncUrlState, compared against to tell whether the filters changed.
     */
    private var lastPlpUrl: String = ""

    override fun createInitialState(): FiltersViewState {
        return filtersViewState
    }

    fun getFiltersEvents(): LiveData<FiltersEvent> = filtersEventsLiveData

    override fun loadUrl(url: String) {
        currentUrl = url
    }

    /*
       Replace the url in the urlBuilder with the current url and reset it.
       Then add query params for the applied filters / sorting.
    */
    private fun applyFiltersAndSorting(
        updatedAppliedFilters: Map<String, AppliedFilter>,
        sortingToBeApplied: AppliedSorting? = null
    ) {
        // The builder is shared, so it is reset first to drop params from an earlier build before
        // these are added; sort and order go in after the filter params.
        urlBuilder.replaceBaseUrl(currentUrl).reset()

        updatedAppliedFilters.forEach { entry ->
            putQueryParam(entry.key, entry.value.values)
        }
        sortingToBeApplied?.also {
            putQueryParam("sort", listOf(it.name))
            putQueryParam("order", listOf(it.order))
        }
    }

    private fun isNewPlpUrl(currentPlpUrl: String): Boolean = lastPlpUrl != currentPlpUrl

    // Keeps only the applied filter values of the result that its filters still offer
    private fun buildAppliedFilters(result: ProductsData<Product2>): Map<String, AppliedFilter> =
        result.appliedFilters.mapNotNull { appliedFilterEntry ->
            val key = appliedFilterEntry.key
            val appliedFilter = appliedFilterEntry.value
            // An applied filter with no filter of the same name in the result gets null here and
            // is dropped by mapNotNull.
            val filterWithSameName: SearchFilter? = result.filters.find { it.name == key }
            filterWithSameName?.let {
                when (appliedFilter.type) {
                    // Range filters are clamped to what the result still offers, while other types
                    // keep only values that are keys of the result filter.
                    FilterType.RANGE.type -> key to appliedFilter.copy(
                        values =
                        getRangeIntersection(
                            it.values.values.toList(),
                            appliedFilter.values
                        )
                    )
                    else -> key to appliedFilter.copy(values = appliedFilter.values.filter { it in filterWithSameName.values.keys })
                }
            }
        }.toMap()


    private fun handleError(error: Throwable) {
        // errors are ignored
    }

    private fun postEvent(filtersEvent: FiltersEvent) {
        filtersEventsLiveData.value = filtersEvent
    }

    private fun resetSorting() = setSorting(null)

    fun setSorting(appliedSorting: AppliedSorting?) {
        this.productsData = this.productsData?.copy(appliedSorting = appliedSorting)
    }

    private fun getRangeIntersection(
        availableRangeValues: List<String>,
        appliedRangeValues: List<String>
    ): List<String> {
        // Both lists are read as [lower, upper] and need at least two entries. Available ["0",
        // "500"] and applied ["100.5", "800"] give ["100.5", "500"]: the higher lower bound and
        // the lower upper bound, compared as floats but returned as the original strings.
        val lowerBound =
            if (availableRangeValues[0].toFloat() > appliedRangeValues[0].toFloat()) {
                availableRangeValues[0]
            } else {
                appliedRangeValues[0]
            }
        val upperBound =
            if (availableRangeValues[1].toFloat() < appliedRangeValues[1].toFloat()) {
                availableRangeValues[1]
            } else {
                appliedRangeValues[1]
            }
        return listOf(lowerBound, upperBound)
    }

    private fun putQueryParam(paramName: String, appliedValues: List<String>) {
        // Values become one comma-separated param, so ["a", "b"] gives "a,b" and an empty list an
        // empty value.
        urlBuilder.addQueryParam(paramName, appliedValues.joinToString(","))
    }

    fun applyFilters(filtersToBeApplied: Map<String, AppliedFilter>) {
        val appliedFilters = this.productsData?.appliedFilters ?: mapOf()
        // True when no filters are loaded yet, otherwise only when a facet_category filter is
        // among them; passed to the use case along with the URL.
        val isFullFiltersApplied = getCurrentState().productsData?.filters?.let {
            it.any { it.name == "facet_category" }
        } ?: true

        val updatedFilters = mutableMapOf<String, AppliedFilter>()
            .also {
                it.putAll(appliedFilters)
                // The later putAll wins, so a new filter replaces the stored one with the same
                // name while untouched filters are kept.
                it.putAll(filtersToBeApplied)
            }
        applyFiltersAndSorting(updatedFilters)
        // Added after applyFiltersAndSorting because that call resets the builder; no sorting is
        // passed there, so this request carries no sort params.
        putQueryParam("perPage", listOf("1"))
        urlBuilder.removeQueryParam("page")
        getProductsUseCase.execute(Pair(urlBuilder.baseUrl, isFullFiltersApplied))
            .subscribe({ result ->
                productsData = productsData?.copy(
                    filters = result.filters, appliedFilters = buildAppliedFilters(result)
                )
                // If productsData was still null it stays null, and the view state then gets no
                // data.
                updateViewState(FiltersViewState(productsData))

            }, { error: Throwable -> handleError(error) }).also { addDisposable(it) }
    }

    fun publishFiltersResult(filteredPlpUrl: String? = null, filtersChanged: Boolean = false) {
        // No URL means the edits are discarded and the working copy reverts to the last loaded
        // data; the dismiss event is posted in both cases.
        if (filteredPlpUrl == null) {
            val filteredData = this.filteredProductsData?.copy()
            this.productsData = filteredData
            updateViewState(FiltersViewState(filteredData))
        }
        postEvent(FiltersEvent.createDismissEvent(filteredPlpUrl, filtersChanged))
    }

    fun clearFilters() {
        applyFilters(
            this.productsData?.appliedFilters?.mapValues {
                AppliedFilter(
                    it.key,
                    emptyList()
                )
            } ?: emptyMap()
        )
    }

    fun resetAll() {
        // Sorting is only reset locally, and the request that clearFilters starts carries no sort
        // params anyway.
        resetSorting()
        clearFilters()
    }

    fun onProductsLoaded(productsData: ProductsData<ProductBase>) {
        if (initialProductsData == null) {
            initialProductsData = productsData.copy()
        }
        filteredProductsData = productsData.copy()
        this.productsData = productsData.copy()
        updateViewState(FiltersViewState(this.productsData))
    }

    fun syncUrlState() {
        applyFiltersAndSorting(this.productsData?.appliedFilters ?: emptyMap(), this.productsData?.appliedSorting)
        urlBuilder.removeQueryParam("page")
        val plpUrl = urlBuilder.baseUrl
        // isNewPlpUrl reads lastPlpUrl before the next line overwrites it, so the flag compares
        // against the previous publish.
        publishFiltersResult(plpUrl, isNewPlpUrl(plpUrl))
        lastPlpUrl = plpUrl
    }
}
