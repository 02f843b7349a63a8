/*
 * Shows the category filter as a list, and lets the user pick one leaf category to apply. Filter
 * state from the graph-scoped filters view model gives the category facet and its applied value.
 * These are dispatched to the category tree view model, whose state fills the adapter with counts
 * added. Tapping a row with subcategories opens the next level. Tapping a leaf marks it, and the
 * action button applies it as a single-selection filter and goes back.
 */
package com.callaria.android.product.plp.filter.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.catalog.SearchFilter
import app.category.CategoryTreeViewState
import app.category.GetCategoryFiltersAction
import app.category.filter.CategoryFilterAdapter
import app.category.filter.CategoryRowInterface
import app.category.filter.PlpCategoryFilterArgs
import app.category2.CategoryDividerDecoration
import app.category2.CategoryTreeViewModel
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.product.plp.FilterType
import com.callaria.android.product.plp.filter.FiltersViewModel
import app.binding2.FrameListLoadingAltBinding
import de.draveria.shared.base.ViewModelFragment
import app.productlist.FiltersViewState
import app.nav.ColorRes
import app.nav.DimenRes
import resources.Ids
import app.nav.StyleIds

class PlpCategoryFilterFragment : ViewModelFragment(), CategoryRowInterface {

    /**
     * Assigned in initViews. renderFilterState dispatches to it, so it must be set before any
     * filter state is handled.
     */
    private lateinit var categoryTreeViewModel: CategoryTreeViewModel
    /**
     * Scoped to the plp nested graph, so fragments in that graph share the same filter state.
     */
    private val filtersViewModel: FiltersViewModel by navGraphViewModels(
        navGraphId = Ids.plpNestedGraph,
        factoryProducer = { viewModelFactory }
    )
    private val adapter by lazy { CategoryFilterAdapter(this) }

    private val args: PlpCategoryFilterArgs by navArgs()

    private var _binding: FrameListLoadingAltBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is cleared when the view
     * is destroyed.
     */
    val binding get() = _binding!!

    /**
     * The last tapped category, set for leaves and parents alike, and read by the action button.
     */
    private var selectedCategory: Category? = null
    /**
     * Kept so it can be passed on when the next category level is opened.
     */
    private var appliedFilter: AppliedFilter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrameListLoadingAltBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecyclerView()
    }

    override fun initViews() {
        filtersViewModel.observeViewState().observe(viewLifecycleOwner) {
            it?.let { renderFilterState(it) }
        }
        categoryTreeViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            CategoryTreeViewModel::class.java
        )
        categoryTreeViewModel.observeViewState().observe(viewLifecycleOwner) {
            it?.let { renderCategoryState(it) }
        }
    }

    fun renderCategoryState(viewState: CategoryTreeViewState) {
        viewState.topFiltersCategory?.subcategories?.also {
            if (it.isNotEmpty()) {
                // The new list holds the same Category objects, so decorating them also changes
                // the ones the adapter gets below.
                val categories = mutableListOf<Category>().also { categories ->
                    categories.addAll(it)
                }
                viewState.currentCategoryFilter?.also { searchFilter ->
                    categories.forEach { category -> decorateCategory(category, searchFilter) }
                }
            }

            // The adapter update and the applied filter only happen when the top category has a
            // subcategory list, even an empty one.
            viewState.topFiltersCategory?.also { category -> adapter.addCategory(category) }

            viewState.currentAppliedCategoryFilter?.also { filter ->
                appliedFilter = filter
                adapter.setAppliedFilter(filter)
            }
        }
        // The loading indicator follows the view state whether or not any categories arrived.
        binding.loadingIndicator.visibility = if (viewState.loading) View.VISIBLE else View.GONE
    }

    private fun decorateCategory(category: Category, categoryFilter: SearchFilter) {
        // Looks up this category's count by id in the filter values. A missing or blank count
        // leaves the category unchanged, and "12" becomes "(12)".
        when (val count = categoryFilter.values[category.id] as String?) {
            null -> Unit
            else -> {
                if (count.isNotBlank()) {
                    category.categorySearchCount = "($count)"
                }
            }
        }

        // Recurses so that every level of the tree gets its count, not just the top one.
        if (category.subcategories.isNotEmpty()) {
            category.subcategories.forEach { decorateCategory(it, categoryFilter) }
        }
    }

    fun renderFilterState(viewState: FiltersViewState) {
        viewState.productsData?.also { productsData ->
            val filterItem = productsData.filters.find { it.name == args.filterName }
            // The toolbar title is the display name followed by the suffix string. If no filter
            // has a matching name, the format prints "null" for the name.
            binding.emptyState.toolbar.title = String.format(
                "%s %s",
                filterItem?.displayName,
                getString(StyleIds.filterTitleSuffix)
            )

            // Both the category facet and its applied value may be null, and both are passed to
            // the action as they are.
            val categories = productsData.filters.find {
                it.name == "facet_category"
            }

            val currentFilter = productsData.appliedFilters["facet_category"]
            categoryTreeViewModel.dispatch(GetCategoryFiltersAction(categories, currentFilter))
        }
    }

    override fun onCategorySelected(category: Category) {
        selectedCategory = category

        if (category.hasSubcategories()) {
            // Clears any leaf choice before moving down a level, so the list shows no selection
            // when the user comes back.
            adapter.clearSelection()
            // Navigate to the categories if it has subcategories
            findNavController().navigate(
                CategoryFiltersHomeFragmentDirections.toCategoryFiltersSelection(
                    category, appliedFilter, args.filterName
                )
            )
        } else {
            // No subcategories, the category can be applied
            adapter.selectCategory(category)
        }
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener {

            // Applies the chosen category's id under the filter name from the arguments. Going
            // back happens even when nothing was chosen.
            selectedCategory?.also { category ->
                filtersViewModel.applyFilters(
                    mapOf(
                        args.filterName to AppliedFilter(
                            type = FilterType.SINGLE_SELECTION.type,
                            values = listOf(category.id)
                        )
                    )
                )
            }
            findNavController().popBackStack()
        }

        binding.emptyState.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupRecyclerView() {
        binding.itemList.adapter = adapter
        // Set a divider between the items
        binding.itemList.addItemDecoration(
            CategoryDividerDecoration(
                resources.getDimension(DimenRes.dividerHeight),
                requireContext().getColor(ColorRes.dividerColor),
                resources.getDimensionPixelSize(DimenRes.dividerPadding)
            )
        )
    }

    companion object
}
