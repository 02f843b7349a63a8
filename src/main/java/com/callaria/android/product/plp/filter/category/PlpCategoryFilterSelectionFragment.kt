/*
 * Shows a list of categories for one filter and lets the user drill down through subcategories.
 * The final pick is applied as a single-selection filter. The filters view model is scoped to the
 * navigation graph ColorIds.filterGraphId, so every filter screen in that graph shares it and sees
 * what is applied here. Navigation arguments seed the list adapter with the starting category and
 * any filter already applied. Tapping a category with children pushes a fresh copy of this screen,
 * while tapping a leaf only marks it. Apply writes the choice to the view model and pops back to
 * the filter selection destination.
 */
package com.callaria.android.product.plp.filter.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.binding2.LinearListEmptyBinding
import app.category.filter.CategoryFilterAdapter
import app.category.filter.CategoryFilterNavArgs
import app.category.filter.CategoryRowInterface
import app.category2.CategoryDividerDecoration
import app.nav.ColorIds
import app.nav.ColorRes
import app.nav.DimenRes
import app.nav.StyleIds
import app.productlist.FiltersViewState
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.product.plp.FilterType
import com.callaria.android.product.plp.filter.FiltersViewModel
import de.draveria.shared.base.ViewModelFragment

class PlpCategoryFilterSelectionFragment : ViewModelFragment(), CategoryRowInterface {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: LinearListEmptyBinding? = null
    val binding get() = _binding!!
    /**
     * Created on first use with this fragment as the row callback, so row taps arrive in
     * onCategorySelected.
     */
    private val adapter by lazy { CategoryFilterAdapter(this) }
    private val filtersViewModel: FiltersViewModel by navGraphViewModels(
        ColorIds.filterGraphId
    ) { viewModelFactory }
    private val navArgs by navArgs<CategoryFilterNavArgs>()
    /**
     * The last category tapped on this instance; while it is still null, Apply only pops back
     * without applying anything.
     */
    private var selectedCategory: Category? = null

    override fun initViews() {
        // Observing with viewLifecycleOwner stops updates at onDestroyView, so renderViewState
        // never runs while _binding is null; null states are skipped.
        filtersViewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            viewState?.let { renderViewState(it) }
        }
    }

    fun renderViewState(viewState: FiltersViewState) {
        // If productsData is null, the toolbar title is left as it was.
        viewState.productsData?.let { productsData ->
            val filter = productsData.filters.firstOrNull { it.name == navArgs.filterName }
            // Title is set even when the filter is not found in the current products data
            val featureFilterTitle = "${filter?.displayName} ${getString(StyleIds.filterTitleSuffix)}"
            binding.emptyState.toolbar.title = featureFilterTitle
        }
    }

    override fun onCategorySelected(category: Category) {
        selectedCategory = category
        // A category with children is not selected itself: the list selection is cleared and
        // another instance of this screen is pushed for that category.
        if (category.hasSubcategories()) {
            adapter.clearSelection()
            findNavController().navigate(
                CategoryFiltersSelectionFragmentDirections.toSelf(
                    category,
                    navArgs.appliedFilter,
                    navArgs.filterName
                )
            )
        } else {
            // A leaf is only highlighted in the list; nothing reaches the view model until Apply
            // is pressed.
            adapter.selectCategory(category)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LinearListEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        actionButton.setOnClickListener { onApplyClicked(it) }
        emptyState.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun onApplyClicked(v: View) {
        selectedCategory?.let {
            // The map has one entry, keyed by filterName, whose filter lists only the selected
            // category's id, so a single value is sent for this filter.
            val appliedCategoryFilters = mapOf(
                navArgs.filterName to AppliedFilter(
                    FilterType.SINGLE_SELECTION.type,
                    listOf(it.id)
                )
            )
            filtersViewModel.applyFilters(appliedCategoryFilters)
        }
        // Return to the filter selection screen, keeping it on the back stack
        findNavController().popBackStack(ColorIds.selectFilterDestinationId, false)
    }

    private fun onBackClicked(v: View) {
        // Pops only the top screen, so within a drill-down chain Back returns to the parent level,
        // while Apply removes the whole chain at once.
        findNavController().popBackStack()
    }

    private fun setupRecyclerView() {
        binding.itemList.adapter = adapter
        // The divider height is read as a float dimension, and the padding is read as whole
        // pixels.
        binding.itemList.addItemDecoration(
            CategoryDividerDecoration(
                resources.getDimension(DimenRes.dividerHeight),
                requireContext().getColor(ColorRes.dividerColor),
                resources.getDimensionPixelSize(DimenRes.dividerPadding),
            )
        )
        // Either argument may be null, in which case that seeding step is skipped; when the view
        // is recreated, these calls run again on the same adapter instance.
        navArgs.category?.let(adapter::addCategory)
        navArgs.appliedFilter?.let(adapter::setAppliedFilter)
    }
}
