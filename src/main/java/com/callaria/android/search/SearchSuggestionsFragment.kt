/*
 * Search suggestions screen. Text typed into the search field is debounced and dispatched to a
 * view model, whose view states fill a list of markdown-rendered suggestions. Submitting from the
 * keyboard opens a product list for the query, and tapping a suggestion routes its URL through the
 * router view model. While the keyboard is open, the list is padded and the host's bar is hidden;
 * the bar is shown again when the view is destroyed. The binding exists only between onCreateView
 * and onDestroyView, the view model is set in initViews, and the input subscription is made in
 * onStart.
 */
package com.callaria.android.search

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import app.nav.ColorRes
import app.nav.DimenRes
import app.nav.DrawableRes
import app.nav.NavigationDirections
import app.nav.StyleIds
import app.category2.CategoryDividerDecoration
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.domain.navigation.RouterEvent
import app.binding2.SearchListBinding
import de.draveria.shared.addArgument
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.focusAndShowKeyboard
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.view.DraveriaAppBarLayout
import urls.ShopUrlProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import logging.Logger
import io.noties.markwon.Markwon
import app.search.state.SearchSuggestionViewState
import app.search.state.SearchSuggestionsAction
import app.suggestions.SuggestionListener
import app.suggestions.SuggestionsAdapter
import app.suggestions.SuggestionsViewModel
import analytics.club.ShopScreen
import view.transition.SlideVisibilityCallback
import app.ui.util.hideKeyboard as hideSoftKeyboard
import app.ui.util.setKeyboardVisibilityListener

/**
 * Shows search suggestions.
 */
class SearchSuggestionsFragment : ShopDeeplinkFragment(), SuggestionListener {

    /**
     * Must be assigned before a search is submitted, otherwise navigateToSearch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopUrlProvider: ShopUrlProvider

    /**
     * requireNotNull throws IllegalArgumentException when this is read outside the view's
     * lifetime, including from callbacks that run after onDestroyView.
     */
    val binding: SearchListBinding
        get() = requireNotNull(_binding)

    private lateinit var suggestionsViewModel: SuggestionsViewModel
    private var adapter: SuggestionsAdapter? = null
    private var _binding: SearchListBinding? = null

    /**
     * An error first empties the adapter, and the state's suggestions are still applied
     * afterwards. While the adapter is null, nothing is rendered.
     */
    fun renderState(viewState: SearchSuggestionViewState) {
        if (viewState.error != null) {
            adapter?.clearSuggestions()
        }
        adapter?.setSuggestions(viewState.suggestions)
    }

    private fun navigateToSearch(query: String) {
        val shopUrl = shopUrlProvider.getUrl(ShopUrl.API_SEARCH, query)
        // The query is passed along with the origin string so the product list knows it came from
        // a suggestion search.
        val navDirections = NavigationDirections.plpAction(shopUrl, null, "FROM_SEARCH_SUGGESTION", query)
        findNavController().navigate(navDirections)
    }

    /**
     * The callback is looked up two fragment levels up. If that ancestor is not a
     * SlideVisibilityCallback, the call does nothing.
     */
    private fun setHostBarVisible(isVisible: Boolean) {
        (parentFragment?.parentFragment as? SlideVisibilityCallback)?.onVisibilityChanged(isVisible)
    }

    private fun setupWindowInsets() {
        // A listener that returns the insets unchanged takes the place of the root view's own
        // inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
    }

    /**
     * Handles the keyboard visibility by padding the suggestions list and toggling the parent's bar visibility
     */
    private fun setupKeyboardInsets() {
        binding.root.setKeyboardVisibilityListener { isKeyboardOpen, keyboardHeight ->
            setHostBarVisible(!isKeyboardOpen)
            // Only the bottom padding changes. For example, an 800 px keyboard gives 800 px of
            // padding so the last suggestions stay reachable, and closing the keyboard resets it
            // to 0.
            binding.suggestionsList.setPadding(
                binding.suggestionsList.paddingLeft,
                binding.suggestionsList.paddingTop,
                binding.suggestionsList.paddingRight,
                if (isKeyboardOpen) keyboardHeight else 0
            )
        }
    }

    private fun setupSuggestionsList() {
        val markdownRenderer = Markwon.builder(requireContext()).build()

        // The fragment itself receives suggestion clicks through SuggestionListener.
        adapter = SuggestionsAdapter(this, markdownRenderer)
        binding.suggestionsList.adapter = adapter

        with(binding.suggestionsList) {
            val dividerColor = ContextCompat.getColor(requireContext(), ColorRes.divider_color)
            val width = resources.getDimension(DimenRes.divider_width)
            val topMargin =
                resources.getDimensionPixelSize(DimenRes.divider_top_margin)
            addItemDecoration(
                CategoryDividerDecoration(
                    width,
                    dividerColor,
                    topMargin
                )
            )
        }
    }

    private fun updateSearchIcon(query: String) {
        // A blank query shows the search icon, anything else shows the clear icon. Tapping this
        // view clears the text.
        val icon: Drawable? =
            if (query.isBlank()) {
                ContextCompat.getDrawable(requireContext(), DrawableRes.ic_search)
            } else {
                ContextCompat.getDrawable(requireContext(), DrawableRes.ic_clear)
            }
        binding.backArrow.setImageDrawable(icon)
    }

    private fun setupSearchInput() {
        addDisposable(
            binding.searchText.textChangeEvents()
                .distinctUntilChanged()
                .doOnNext { event ->
                    updateSearchIcon(event.text.toString())
                }
                .debounce {
                    val query = it.text.toString()
                    // Queries of two or more characters wait for 300 ms without further changes.
                    // Shorter ones go through at once, so typing "s" dispatches immediately, while
                    // "sh" waits 300 ms.
                    val searchDelayMs = if (query.length >= 2) 300L else 0L
                    Observable.empty<Any>().delay(
                        searchDelayMs,
                        TimeUnit.MILLISECONDS
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ textChangeEvent ->
                    val query = textChangeEvent.text.toString()
                    suggestionsViewModel.dispatch(SearchSuggestionsAction(query))
                }, Logger::log)
        )
        binding.searchText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hide the keyboard and open the search results
                requireActivity().hideSoftKeyboard()
                navigateToSearch(v.text.toString())
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                true
            } else false
        }

        binding.backArrow.setDebouncedClickListener {
            binding.searchText.text?.let { editable ->
                if (editable.isNotEmpty()) {
                    // Clearing the text emits a change event, which swaps the icon back and
                    // dispatches an empty query.
                    binding.searchText.setText("")
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // The view model comes from the base class's builder and factory and is scoped to this
        // fragment.
        suggestionsViewModel =
            viewModelBuilder.get(
                viewModelFactory,
                this,
                SuggestionsViewModel::class.java
            )

        // Observing with viewLifecycleOwner stops renderState once the view is destroyed and the
        // binding is gone.
        suggestionsViewModel.observeViewState().observe(
            viewLifecycleOwner,
            { viewState ->
                renderState(viewState)
            }
        )
    }

    override fun onSuggestionClick(url: String, itemPosition: Int) {
        // The tapped position is tracked, the keyboard is hidden and the URL is routed with a
        // suggestion-search origin argument.
        analytics.trackSearchSuggestionClick(itemPosition)
        requireActivity().hideSoftKeyboard()
        routerViewModel.processUrl(
            url,
            null,
            extraArgs = "plp_origin".addArgument(RouterEvent.ToPlp.PlpOrigin.FROM_SEARCH_SUGGESTION)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment's container attaches the returned root
        // itself.
        _binding = SearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The host bar is restored in case the keyboard listener hid it. This must run before the
        // binding is cleared.
        setHostBarVisible(true)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The input subscription is registered each time the fragment starts.
        setupSearchInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        segmentAnalytics.track(ShopScreen.SearchSuggestion)
        setupSuggestionsList()
        binding.appbar.render(
            DraveriaAppBarLayout.Attributes(
                DraveriaAppBarLayout.Mode.TextMenu(
                    title = getString(StyleIds.app_bar_title),
                    menuItemText = getString(StyleIds.app_bar_menu),
                    menuItemClickListener = {
                        findNavController().navigateUp()
                    }
                )
            )
        )
        setupWindowInsets()
        setupKeyboardInsets()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Focus and the keyboard are forced only when no text was restored, so an existing query
        // is left as it is.
        if (binding.searchText.text.isNullOrEmpty()) {
            binding.searchText.focusAndShowKeyboard()
        }
    }
}
