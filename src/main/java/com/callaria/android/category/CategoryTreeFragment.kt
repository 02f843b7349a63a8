/*
 * Shows one level of the category tree as a list and drives navigation through it. onViewCreated
 * sets up the adapter, app bar and first load, and the view model's state, observed in initViews,
 * flows into renderViewState. Row taps come back through CategoryRowInterface: a category with
 * subcategories opens another tree screen, any other opens the product list by its link. The
 * adapter and binding exist only between onCreateView and onDestroyView.
 */
package com.callaria.android.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding2.AppBarRecyclerBinding
import app.category.CategoryTreeViewState
import app.category2.CategoryDividerDecoration
import app.category2.CategoryRowInterface
import app.category2.CategoryTreeAdapter
import app.category2.CategoryTreeFragmentArgs
import app.category2.CategoryTreeViewModel
import app.nav.ColorRes
import app.nav.DimenRes
import app.nav.DrawableRes
import app.nav.NavigationDirections
import resources.StringRes
import analytics.club.ShopScreen
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.domain.category.Category
import de.draveria.shared.view.DraveriaAppBarLayout

class CategoryTreeFragment : ShopDeeplinkFragment(), CategoryRowInterface, ErrorCardHandler {

    private val navArgs: CategoryTreeFragmentArgs by navArgs()
    private lateinit var viewModel: CategoryTreeViewModel
    /**
     * Null before setupRecyclerView and after onDestroyView, so each adapter?.updateCategory call
     * is skipped in those windows.
     */
    private var adapter: CategoryTreeAdapter? = null
    private var _binding: AppBarRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    val binding: AppBarRecyclerBinding
        get() = requireNotNull(_binding)

    override fun initViews() {
        super.initViews()
        viewModel = viewModelBuilder.get(viewModelFactory, this, CategoryTreeViewModel::class.java)
        viewModel.observeViewState().observe(viewLifecycleOwner) { viewState ->
            viewState?.let { renderViewState(it) }
        }
    }

    // A category passed in the arguments wins over a URL; without either the root category is loaded
    private fun loadCategory() {
        if (navArgs.category != null) {
            // An argument category goes straight into the adapter without any view-model request,
            // so this path never changes the loading or error state.
            adapter?.updateCategory(navArgs.category!!)
        } else if (navArgs.categoryUrl != null) {
            viewModel.loadUrl(navArgs.categoryUrl!!)
        } else {
            // The root is requested by the text of the category_tree_root string resource.
            viewModel.selectCategory(getString(StringRes.category_tree_root))
        }
    }

    private fun setupAppBar() = binding.appBar.render(
        DraveriaAppBarLayout.Attributes(
            mode = DraveriaAppBarLayout.Mode.Icon(DrawableRes.ic_arrow_back),
            onIconClickListener = { findNavController().popBackStack() }
        )
    )

    private fun setupRecyclerView() {
        adapter = CategoryTreeAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            CategoryDividerDecoration(
                resources.getDimension(DimenRes.category_divider_height),
                requireContext().getColor(ColorRes.category_divider),
                resources.getDimensionPixelSize(DimenRes.category_divider_padding)
            )
        )
    }

    fun renderViewState(viewState: CategoryTreeViewState) {
        binding.loadingIndicator.isVisible = viewState.loading
        // The error card's retry reruns loadCategory, so a failed load is requested again from the
        // same navigation arguments.
        processErrorCard(viewState.error, analytics, binding.contentBinding, ::retry)
        // A state without a category leaves the list as it is, for example while a load is still
        // running.
        viewState.category?.let { adapter?.updateCategory(it) }
    }

    override fun onCategoryClick(category: Category) {
        analytics.trackEntryView(category.name)
        if (category.hasSubcategories()) {
            findNavController().navigate(
                NavigationDirections.categoryTreeAction(
                    category = category
                )
            )
        } else {
            findNavController().navigate(
                NavigationDirections.plpAction(
                    category.link
                )
            )
        }
    }

    /**
     * Called by the header row, so tapping it leaves this tree level instead of reloading it.
     */
    override fun onRetry() {
        findNavController().popBackStack()
    }

    fun retry() = loadCategory()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppBarRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references stops the fragment from holding the destroyed view hierarchy
        // while it stays on the back stack.
        adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        segmentAnalytics.track(ShopScreen.CategoryTree)
        setupRecyclerView()
        setupAppBar()
        // Must follow setupRecyclerView, because an argument category is handed straight to the
        // adapter and would be dropped while the adapter is still null.
        loadCategory()
    }
}
