/*
 * Loads the brand list once through the use case and publishes it as view states. A loading state
 * comes first, then either the brands grouped under their first character or the error. The
 * subscription is registered with addDisposable so that the base class can dispose of it.
 */
package app.ui.brands

import app.brands.Brand
import app.brands.BrandListUseCase
import app.brands.SearchBrandListViewState
import de.draveria.shared.base.BaseViewModel

class BrandIndexViewModel(private val getBrandsUseCase: BrandListUseCase) : BaseViewModel<SearchBrandListViewState>() {

    private val state = SearchBrandListViewState()

    /**
     * The url is ignored, and loading starts only while isViewStateEmpty() is true, so repeated
     * calls do not fetch again.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            loadBrands()
        }
    }

    fun loadBrands() {
        updateViewState(SearchBrandListViewState.createLoadingState())

        val disposable = getBrandsUseCase
            .execute(Unit)
            .subscribe(
                { brands ->
                    updateViewState(SearchBrandListViewState(brands = groupByInitial(brands)))
                },
                { error ->
                    updateViewState(SearchBrandListViewState(error = error))
                }
            )

        addDisposable(disposable)
    }

    override fun createInitialState(): SearchBrandListViewState {
        return state
    }

    /**
     * Example: Apple, avocado and 7Up give the keys A, a and #, because case is kept. An empty
     * name makes first() throw NoSuchElementException.
     */
    private fun groupByInitial(brands: List<Brand>): Map<String, List<Brand>> {
        val result = mutableMapOf<String, MutableList<Brand>>()

        for (brand in brands) {
            val firstChar = brand.name.first()
            val key = if (firstChar.isLetter()) firstChar.toString() else "#"
            val list = result.getOrPut(key) {
                mutableListOf()
            }
            list += brand
        }

        return result
    }
}
