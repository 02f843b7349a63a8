/*
 * Loads brands through the use case and publishes them as view states, with a loading state first
 * and an error state on failure. A successful list goes through HeaderAppendConsumer. It can pass
 * the list through groupBrandsByInitial, then hands the result to the headers list, and that list
 * is what gets published.
 */
package app.ui.brands

import app.brands.Brand
import app.brands.BrandListUseCase
import app.brands.BrandListViewState
import com.callaria.android.base.groupBrandsByInitial
import de.draveria.shared.base.BaseViewModel
import de.draveria.shared.replaceAll
import io.reactivex.rxjava3.functions.Consumer

class BrandListViewModel(private val getBrandsUseCase: BrandListUseCase) :
    BaseViewModel<BrandListViewState>() {

    private val state = BrandListViewState()
    /**
     * Typed Any so it can hold whatever groupBrandsByInitial returns. This one list object is
     * passed to every success state, so those states share it.
     */
    private val headers = ArrayList<Any>()

    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            loadBrands()
        }
    }

    /**
     * With headersAppended set to false, the list from the use case is published unchanged.
     */
    fun loadBrands(headersAppended: Boolean = true) {
        updateViewState(BrandListViewState.createLoadingState())

        val disposable = getBrandsUseCase.execute(Unit)
            .subscribe(
                HeaderAppendConsumer(headersAppended, this),
                Consumer { error ->
                    updateViewState(BrandListViewState(error = error))
                })
        addDisposable(disposable)
    }

    override fun createInitialState(): BrandListViewState {
        return state
    }

    /**
     * A nested class has no outer instance, so the view model is passed in to reach its private
     * headers and updateViewState.
     */
    private class HeaderAppendConsumer constructor(
        private val headersAppended: Boolean,
        private val viewModel: BrandListViewModel
    ) : Consumer<List<Brand>> {

        override fun accept(brandListWithoutHeaders: List<Brand>) {
            val brands =
                if (headersAppended) groupBrandsByInitial(brandListWithoutHeaders)
                else brandListWithoutHeaders
            viewModel.headers.replaceAll(brands)
            viewModel.updateViewState(
                BrandListViewState(brands = viewModel.headers)
            )
        }
    }
}
