/*
 * Shows the selectable values of one product-list filter and writes the chosen keys back to a
 * FiltersViewModel shared across the filters navigation graph. args.selectionType drives two
 * choices: 0 gives a SingleSelectionAdapter and the filter type "multi-range", and any other value
 * gives an EntrySelectionAdapter and "standard". Each filter-state emission re-applies the
 * filter's values and existing selection to the adapter and sets the toolbar title. Apply and
 * close both pop the navigation back stack, and only apply updates the filter state.
 */
package com.callaria.android.product.plp.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.binding2.LinearListEmptyAltBinding
import app.nav.ColorIds
import app.nav.StyleIds
import app.productlist.FiltersViewState
import com.callaria.android.domain.entity.AppliedFilter
import de.draveria.shared.base.ViewModelFragment
import filter.ui.EntrySelectionAdapter
import filter.ui.PlpFilterSelectionFragmentArgs
import filter.ui.SelectionAdapter
import filter.ui.SingleSelectionAdapter

class PlpFilterSelectionFragment : ViewModelFragment() {

    private val filtersViewModel: FiltersViewModel by navGraphViewModels(ColorIds.plpFiltersNavGraph) {
        viewModelFactory
    }

    /**
     * Lazy, so the nav arguments are read on first use, not during construction, when they are not
     * yet available.
     */
    private val selectionAdapter: SelectionAdapter by lazy {
        createSelectionAdapter()
    }

    private val args by navArgs<PlpFilterSelectionFragmentArgs>()

    private var binding: LinearListEmptyAltBinding? = null
    private val mBinding: LinearListEmptyAltBinding
        get() = binding!!

    override fun initViews() {
        filtersViewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            viewState?.renderViewState()
        }
    }

    /**
     * With no matching filter, the adapter gets an empty map and the title shows null before the
     * suffix.
     */
    private fun FiltersViewState.renderViewState() {
        productsData?.let {
            val productFilter = it.filters.firstOrNull { filter -> filter.name == args.filterName }
            val filterData = productFilter?.values ?: mapOf()
            selectionAdapter.applySelection(filterData, it.appliedFilters[args.filterName]?.values)
            mBinding.emptyState.toolbar.title = String.format("%s %s", productFilter?.displayName, getString(StyleIds.filterTitleSuffix))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LinearListEmptyAltBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            itemList.adapter = selectionAdapter
            actionButton.setOnClickListener(::onApplyClick)
            emptyState.toolbar.setNavigationOnClickListener(::onCloseClick)
        }
    }

    private fun createSelectionAdapter(): SelectionAdapter {
        // For example, selectionType 1 or -1 both fall through to EntrySelectionAdapter.
        return if (args.selectionType == 0)
            SingleSelectionAdapter()
        else EntrySelectionAdapter()
    }

    private fun onApplyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The type string follows the same selectionType test as createSelectionAdapter, so the
        // adapter and the type sent always agree.
        val appliedFilter = mapOf(
            Pair(
                args.filterName,
                AppliedFilter(
                    if (args.selectionType == 0)
                        "multi-range"
                    else "standard",
                    selectionAdapter.getSelectedKeys()
                )
            )
        )

        filtersViewModel.applyFilters(appliedFilter)
        navigateUp()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateUp()
    }

    private fun navigateUp() {
        // navigateUp pops this destination from the fragment's own NavController.
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object
}
