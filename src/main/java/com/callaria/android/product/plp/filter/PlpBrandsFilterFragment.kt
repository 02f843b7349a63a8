/*
 * Shows the brands list for one product-list filter, combining the brand catalogue from
 * BrandListViewModel with the filter's values and current picks from a FiltersViewModel shared
 * across the filters navigation graph. initViews subscribes to both view models, and onViewCreated
 * attaches the adapter and click handlers and then starts the brand load. Applying wraps the
 * adapter's selected brands in a multi-selection AppliedFilter keyed by args.filterName, hands it
 * to the shared view model and goes back. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.callaria.android.product.plp.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.binding2.FrameListLoadingBinding
import app.brands.BrandListViewState
import app.nav.ColorIds
import app.nav.StyleIds
import app.productlist.FiltersViewState
import app.ui.brands.BrandListViewModel
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.product.plp.FilterType
import de.draveria.shared.base.ViewModelFragment
import filter.ui.BrandAdapter2
import filter.ui.PlpBrandsFilterFragmentArgs

class PlpBrandsFilterFragment : ViewModelFragment() {

    /**
     * Scoped to the filters nav graph, so every screen in that graph reads and writes the same
     * filter state.
     */
    private val filtersViewModel: FiltersViewModel by navGraphViewModels(ColorIds.plpFiltersNavGraph) {
        viewModelFactory
    }

    private val args: PlpBrandsFilterFragmentArgs by navArgs()

    private val brandAdapter = BrandAdapter2()

    /**
     * Assigned in initViews, so initViews must run before onViewCreated calls loadBrands, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var brandListingViewModel: BrandListViewModel

    private var binding: FrameListLoadingBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read outside the view's lifetime.
     */
    val mBinding: FrameListLoadingBinding
        get() = requireNotNull(binding)

    override fun initViews() {
        filtersViewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            viewState?.let { renderViewState(it) }
        }

        brandListingViewModel =
            viewModelBuilder.get(viewModelFactory, requireActivity(), BrandListViewModel::class.java)

        brandListingViewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            viewState?.let { renderProgress(it) }
        }
    }

    fun renderViewState(viewState: FiltersViewState) {
        viewState.productsData?.let {
            // If no filter has a matching name, the adapter gets an empty value map, and %s prints
            // the missing display name as null in the title.
            val productFilter = it.filters.firstOrNull { filter -> filter.name == args.filterName }
            val filterData = productFilter?.values ?: mapOf()
            // The applied values are null until a selection exists for this filter name.
            brandAdapter.setValues(filterData, it.appliedFilters[args.filterName]?.values)
            mBinding.emptyState.toolbar.title = String.format(
                "%s %s",
                productFilter?.displayName,
                getString(StyleIds.filterTitleSuffix)
            )
        }
    }

    fun renderProgress(viewState: BrandListViewState) {
        mBinding.loadingIndicator.visibility = if (viewState.loading) View.VISIBLE else View.GONE
        // Each brand-list emission refreshes both the spinner and the adapter's brands,
        // independent of the filter-state updates.
        brandAdapter.setBrands(viewState.brands)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameListLoadingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.itemList.adapter = brandAdapter
        mBinding.actionButton.setOnClickListener(::onApplyClick)
        mBinding.emptyState.toolbar.setNavigationOnClickListener(::onCloseClick)

        brandListingViewModel.loadBrands(false)
    }

    /**
     * Only the brands selected in the adapter are sent, as one map entry, so applying always
     * replaces this filter's selection with the current picks.
     */
    private fun onApplyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val appliedFilter = mapOf(
            args.filterName to AppliedFilter(
                FilterType.MULTI_SELECTION.type,
                brandAdapter.getSelectedBrands()
            )
        )

        filtersViewModel.applyFilters(appliedFilter)

        goBack()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        goBack()
    }

    companion object

    private fun goBack() {
        // When the fragment is detached, activity is null and nothing happens.
        activity?.onBackPressed()
    }
}
