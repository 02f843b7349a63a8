package shopsearch

import androidx.lifecycle.ViewModelProvider
import app.search.state.SearchSuggestionViewState
import app.search.state.SearchSuggestionsAction
import app.suggestions.SuggestionsViewModel
import backend.BackendServer
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.awaitMain

/** Rules of the Shop search suggestions, through the view model the program's graph creates. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionRulesTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a keyword under two letters clears the suggestions instead of asking for them`() {
        // Any screen of the graph hands out its view-model factory; the suggestions screen's is the same.
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        screen.sharedAppsDataPersistence.setShopApiBaseUrl(server.baseUrl() + "now-api/")
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[SuggestionsViewModel::class.java]
        var state = SearchSuggestionViewState()
        viewModel.observeViewState().observeForever { state = it }

        viewModel.dispatch(SearchSuggestionsAction("lamp"))
        awaitMain { state.suggestions.isNotEmpty() }
        viewModel.dispatch(SearchSuggestionsAction("l"))

        assertEquals(emptyList<Any>(), state.suggestions)
        assertEquals(false, state.loading)
    }
}
