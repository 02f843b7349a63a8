/*
 * Runs the product-list filter screen, which has three lists: plain filters in firstList, range
 * filters in secondList and sorting options in a two-column grid in thirdList. The fragment is the
 * selection listener for all three adapters. It forwards sorting and applied-filter changes to a
 * FiltersViewModel shared across plpGraph, and it opens the brand, category or selection screen
 * when a non-range filter row is picked. Rendering is driven by three observed view states: the
 * filters state is split into range and non-range filters, and the brand and category states feed
 * extra data into the filter adapter. initViews must assign the brand and category view models
 * before onViewCreated reaches its last two calls, or those lateinit reads throw.
 */
package com.callaria.android.product.plp.filter

import analytics.club.AnalyticsTracker
import analytics.club.ShopScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ToolbarListBinding
import app.brands.BrandListViewState
import app.catalog.AppliedSorting
import app.category.CategoryTreeViewState
import app.category.ClearAction
import app.category2.CategoryDividerDecoration
import app.category2.CategoryTreeViewModel
import app.filter.FilterRangeMapper
import app.nav.R
import app.productlist.FiltersViewState
import app.ui.brands.BrandListViewModel
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.domain.product.plp.FilterType
import de.draveria.shared.base.ViewModelFragment
import filter.ui.FilterAdapter
import filter.ui.FilterSelectionListener
import filter.ui.RangeFilterAdapter
import filter.ui.RangeFilterSelectionListener
import filter.ui.SortingAdapter
import filter.ui.SortingSelectionListener
import javax.inject.Inject

class PlpFiltersFragment : ViewModelFragment(), FilterSelectionListener,
    RangeFilterSelectionListener, SortingSelectionListener {

    /**
     * Used once, in onViewCreated, to record the filter screen view.
     */
    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * Needed only when rangeFiltersAdapter is first built, so it must be injected before that
     * adapter is first read.
     */
    @Inject
    lateinit var filterRangeToRoundedRangeMapper: FilterRangeMapper

    private var _binding: ToolbarListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    val binding: ToolbarListBinding get() = _binding!!
    /**
     * Scoped to the plpGraph graph, so the brand, category and selection screens reached
     * from here share this same instance while the graph is on the back stack.
     */
    private val filtersViewModel by navGraphViewModels<FiltersViewModel>(R.id.plpGraph) { viewModelFactory }
    /**
     * The adapters belong to the fragment, not the view, so a recreated view gets the same adapter
     * instances and their data.
     */
    private val sortingAdapter by lazy { SortingAdapter(this) }
    private val filtersAdapter by lazy { FilterAdapter(this) }
    private val rangeFiltersAdapter by lazy {
        RangeFilterAdapter(this, filterRangeToRoundedRangeMapper)
    }
    /**
     * Assigned in initViews from the activity scope, so it is shared with other fragments of the
     * same activity.
     */
    private lateinit var brandsViewModel: BrandListViewModel
    private lateinit var categoryTreeViewModel: CategoryTreeViewModel
    /**
     * Set to binding.secondList in onViewCreated; renderFilters reads it, so a filters state must
     * not be rendered before that assignment.
     */
    lateinit var rangeRecycler: RecyclerView

    /**
     * Adds a whole level first and then each entry's subtree, recursively. Example: [A(subs
     * A1(subs A1a)), B] gives [A, B] plus flatten([A1]) = [A1, A1a], so the result is [A, B, A1,
     * A1a].
     */
    private fun flattenCategories(categories: List<Category>): List<Category> {
        return mutableListOf<Category>().apply {
            addAll(categories)

            for (category in categories) {
                if (category.subcategories.isNotEmpty()) {
                    addAll(flattenCategories(category.subcategories))
                }
            }
        }
    }

    override fun onAppliedFiltersChanged(appliedFilters: Map<String, AppliedFilter>) {
        filtersViewModel.applyFilters(appliedFilters)
    }

    /**
     * Runs when the toolbar navigation icon is tapped: the result is published on the graph-scoped
     * view model first, then this screen is popped.
     */
    private fun dismiss() {
        filtersViewModel.publishFiltersResult()
        findNavController().popBackStack()
    }

    /**
     * The name checks come before the type checks, so brand and category facets get their own
     * screens whatever their type. A filter that matches no branch, such as a range filter with
     * another name, causes no navigation.
     */
    override fun onFilterSelected(filterType: FilterType, filterName: String) {
        // selection type: 0 = single selection, 1 = multi selection
        when {
            filterName == "facet_brand" ->
                findNavController().navigate(PlpFiltersFragmentDirections.toBrandFilters(filterName))
            filterName == "facet_category" ->
                findNavController().navigate(PlpFiltersFragmentDirections.toCategoryFiltersHome(filterName))
            filterType == FilterType.SINGLE_SELECTION -> {
                findNavController().navigate(
                    PlpFiltersFragmentDirections.toFilterSelection(
                        filterName, 0
                    )
                )
            }
            filterType == FilterType.MULTI_SELECTION -> {
                findNavController().navigate(
                    PlpFiltersFragmentDirections.toFilterSelection(
                        filterName, 1
                    )
                )
            }
        }
    }

    override fun onSortingSelected(sorting: AppliedSorting) {
        filtersViewModel.setSorting(sorting)
    }

    /**
     * The filters view model is scoped to plpGraph, while the brand and category view models are
     * scoped to the activity. All three observers are tied to the view lifecycle, and null states
     * are skipped.
     */
    override fun initViews() {
        brandsViewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), BrandListViewModel::class.java)
        filtersViewModel.observeViewState().observe(viewLifecycleOwner) {
            it?.let { renderFilters(it) }
        }
        brandsViewModel.observeViewState().observe(viewLifecycleOwner) {
            it?.let { renderBrands(it) }
        }
        categoryTreeViewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), CategoryTreeViewModel::class.java)
        categoryTreeViewModel.observeViewState().observe(viewLifecycleOwner) {
            it?.let { renderCategories(it) }
        }
    }

    fun renderCategories(viewState: CategoryTreeViewState) {
        // An empty tree leaves the categories already held by the adapter unchanged.
        if (viewState.allCategories.isNotEmpty()) {
            filtersAdapter.setCategories(flattenCategories(viewState.allCategories))
        }
    }

    fun renderFilters(viewState: FiltersViewState) {
        // When productsData is null, nothing is rendered and the lists keep their previous
        // contents.
        viewState.productsData?.let { productsData ->
            productsData.appliedSorting.let { appliedSorting ->
                sortingAdapter.setSortingOptions(productsData.sorting, appliedSorting)
            }
            // Non-range filters with no values are dropped. Applied filters are split by comparing
            // their type field with FilterType.RANGE.type, so for example an applied price range
            // goes only to the range adapter and an applied colour only to this one.
            productsData.filters.filter { it.type != FilterType.RANGE }.let {
                filtersAdapter.setFilters(
                    it.filter { it.values.isNotEmpty() },
                    productsData.appliedFilters.filter {
                        it.value.type != FilterType.RANGE.type
                    }
                )
            }
            productsData.filters.filter { it.type == FilterType.RANGE }.let { rangeFilters ->
                rangeFiltersAdapter.updateFilters(rangeFilters,
                    productsData.appliedFilters.filter {
                        it.value.type == FilterType.RANGE.type
                    })
                // The range list is hidden whenever the current data has no range filters.
                rangeRecycler.visibility = if (rangeFilters.isEmpty()) View.GONE else View.VISIBLE

            }

        }
    }

    fun renderBrands(viewState: BrandListViewState) {
        filtersAdapter.setBrands(viewState.brands)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = ToolbarListBinding.inflate(layoutInflater, container, false);
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy; binding must not be
        // read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        segmentAnalytics.track(ShopScreen.FilterPlp)

        rangeRecycler = binding.secondList

        // Only the sorting list gets a layout manager in code.
        binding.thirdList.layoutManager = GridLayoutManager(context, 2)
        binding.thirdList.adapter = sortingAdapter
        binding.firstList.adapter = filtersAdapter
        val context = context
        // Dividers are added only when a context is available. The range list's decoration passes
        // an extra true flag, which the plain list's decoration does not.
        if (context != null) {
            val dividerBackgroundHeight = resources.getDimension(R.dimen.one_px)
            val dividerLeftPadding = context.resources
                .getDimensionPixelSize(R.dimen.normal_indent)
            val rangeDividerDecoration = CategoryDividerDecoration(
                dividerBackgroundHeight, context.getColor(R.color.light_grey), dividerLeftPadding, true
            )
            val dividerDecoration = CategoryDividerDecoration(
                dividerBackgroundHeight, context.getColor(R.color.light_grey), dividerLeftPadding
            )

            binding.firstList.addItemDecoration(dividerDecoration)
            binding.secondList.addItemDecoration(rangeDividerDecoration)
        }
        binding.secondList.adapter = rangeFiltersAdapter
        binding.toolbar.inflateMenu(
            R.menu.filters
        )
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.toolbar.setTitle(R.string.filter)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Reset clears the state in the view model but leaves this screen open.
                R.id.reset_menu_item -> {
                    filtersViewModel.resetAll()
                    true
                }
                else -> false
            }
        }
        // Unlike the navigation icon, this button syncs the URL state instead of calling
        // publishFiltersResult before popping.
        binding.actionButton.setOnClickListener {

            filtersViewModel.syncUrlState()

            findNavController().popBackStack()
        }
        // These results come back through the observers registered in initViews.
        brandsViewModel.loadBrands(false)
        categoryTreeViewModel.dispatch(ClearAction)
    }
}
