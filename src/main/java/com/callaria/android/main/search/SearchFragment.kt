/*
 * Shows the search landing screen: a list of category and promotion sections built from view-model
 * state, with a loading indicator and an error card. initViews gets the view model, observes its
 * state stream with the view's lifecycle and starts it. Each SearchState then goes to
 * renderViewState, which replaces the adapter's sections or feeds the error card. Items call back
 * into this fragment through SearchItemListener to open category URLs and deeplinks and to report
 * clicks. The binding and adapter exist only between onCreateView and onDestroyView.
 */
package com.callaria.android.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.ShopDeeplinkFragment
import app.binding2.AppBarListBinding
import de.draveria.shared.addArgument
import de.draveria.shared.view.DraveriaAppBarLayout
import app.nav.NavigationDirections
import app.nav.StyleIds
import urls.ShopUrlProvider
import analytics.club.ShopScreen
import search5.SearchItemFactory
import search2.LoadAction
import search2.SearchState
import searchui.SearchItemListener
import searchui.SearchViewModel
import app.home.sections.SectionListAdapter

class SearchFragment : ShopDeeplinkFragment(), ErrorCardHandler, SearchItemListener {
    private var adapter: SectionListAdapter? = null
    lateinit var shopUrlProvider: ShopUrlProvider
    private var _binding: AppBarListBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: AppBarListBinding
        get() = requireNotNull(_binding)

    lateinit var searchContentAdapterMapper: SearchItemFactory
    private lateinit var viewModel: SearchViewModel

    private fun setupAdapter() {
        adapter = SectionListAdapter()
        binding.listContents.adapter = adapter
    }

    private fun setupClickListeners() {
        // The view under the privacyErrors id leads to the navigation graph's fallback action.
        binding.privacyErrors.setOnClickListener(::navigateToSearch)
    }

    private fun navigateToSearch(view: View) {
        findNavController().navigate(NavigationDirections.getFallbackAction())
    }

    override fun initViews() {
        super.initViews()

        // The activity is passed as the owner, so other fragments of the same activity can get
        // this view-model instance.
        viewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), SearchViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and null
        // states are skipped.
        viewModel.observeViewState().observe(viewLifecycleOwner, Observer { it?.let { renderViewState(it) } })
        viewModel.initialize()
    }

    override fun trackItemClick(trackingName: String) {
        analytics.trackTabSelect(trackingName)
    }

    override fun openDeeplink(url: String) {
        // Search results open without mapping category filters (the router maps them when the extra is absent).
        routerViewModel.processUrl(url, extraArgs = "plp_should_map_cat_filters".addArgument(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        setupClickListeners()

        binding.appbar.render(
            attributes = DraveriaAppBarLayout.Attributes(
                DraveriaAppBarLayout.Mode.Title(getString(StyleIds.search_title))
            )
        )
        analytics.trackLogout()
        segmentAnalytics.track(ShopScreen.Search)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AppBarListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both are dropped so the fragment does not hold on to a destroyed view tree.
        adapter = null
        _binding = null
    }

    fun renderViewState(viewState: SearchState) {
        with(binding) {
            // Every state sets the indicator first, so the Loading branch below needs no work of
            // its own.
            appLoadingIndicator.isVisible = viewState.isLoading()
        }
        when (viewState) {
            is SearchState.Content -> {
                adapter?.setContentList(searchContentAdapterMapper.buildSearchItems(viewState.content, this))
                // After the list is replaced, the error card is processed with a null error.
                processErrorCard(null, analytics, binding.errorCard)
            }
            is SearchState.Error -> processErrorCard(viewState.error, analytics, binding.errorCard)
            SearchState.Loading -> {

            }
        }
    }

    /**
     * Retry from the error card dispatches the same LoadAction again.
     */
    override fun onRetry() = viewModel.dispatch(LoadAction)

    override fun openUrl(url: String) {
        // Category taps open the category tree screen, with the URL as its argument.
        findNavController().navigate(NavigationDirections.categoryTreeAction(categoryUrl = url))
    }

}
