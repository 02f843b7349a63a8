/*
 * Checks the Shop search suggestion rules with a BackendServer started before each test and
 * stopped after it. Each test takes SuggestionsViewModel from shopViewModels() and copies every
 * emitted view state into a local variable through a permanent observer. It then dispatches
 * keywords as SearchSuggestionsAction and compares the last state.
 */
package shopsearch

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import app.search.state.SearchSuggestionViewState
import app.search.state.SearchSuggestionsAction
import app.suggestions.SuggestionsViewModel
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopproduct.shopViewModels
import start.awaitMain

/** Rules of the Shop search suggestions, through the view model the program's graph creates. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionRulesTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a keyword under two letters clears the suggestions instead of asking for them`() {
        val viewModel = shopViewModels()[SuggestionsViewModel::class.java]
        var state = SearchSuggestionViewState()
        // observeForever needs no lifecycle owner. It keeps the LiveData active, so `state` always
        // holds the latest emission.
        viewModel.observeViewState().observeForever { state = it }

        viewModel.dispatch(SearchSuggestionsAction("lamp"))
        // Waits for real suggestions for "lamp", so the one-letter keyword below has content to
        // clear.
        awaitMain { state.suggestions.isNotEmpty() }
        viewModel.dispatch(SearchSuggestionsAction("l"))

        // Checked right after dispatch, without running the looper, so the clearing must already
        // be in the state when dispatch returns.
        assertEquals(emptyList<Any>(), state.suggestions)
        assertEquals(false, state.loading)
    }

    @Test
    fun `the answer to an earlier keyword does not overwrite the suggestions cleared after it`() {
        val viewModel = shopViewModels()[SuggestionsViewModel::class.java]
        var state = SearchSuggestionViewState()
        viewModel.observeViewState().observeForever { state = it }

        viewModel.dispatch(SearchSuggestionsAction("lamp"))
        viewModel.dispatch(SearchSuggestionsAction("l"))
        // runCatching swallows awaitMain's AssertionError. The three seconds let any late answer
        // for "lamp" arrive, and the test passes only if none refilled the suggestions.
        runCatching { awaitMain(3000) { state.suggestions.isNotEmpty() } }

        assertEquals(emptyList<Any>(), state.suggestions)
    }
}
