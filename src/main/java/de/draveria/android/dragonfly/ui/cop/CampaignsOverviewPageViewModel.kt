/*
 * Drives the campaigns overview screen, starting from CampaignsOverviewPageViewState.EMPTY. Side
 * effects run in processAction, while reduce is handed to the base class as the reducer. On resume
 * it loads the page from the provider and feeds the outcome back as CopLoaded or CopLoadingFailed.
 * Campaign and product taps become navigation events from the overview page to a campaign or
 * product page. It also supplies a fixed header appearance.
 */
package de.draveria.android.dragonfly.ui.cop

import app.analytics.EventTracker
import app.navigation.NavigationListener
import app.ui2.HeaderAppearanceProvider
import campaign3.CampaignsOverviewPageProvider
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import de.draveria.bea.uimodels.NavigationAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import uimodels.asStringOrResId

class CampaignsOverviewPageViewModel(
    private val navigator: NavigationListener,
    private val getCop: CampaignsOverviewPageProvider,
    private val trackEvent: EventTracker
) : BaseViewModel<CampaignsOverviewPageViewState, CopAction>(CampaignsOverviewPageViewState.EMPTY),
    HeaderAppearanceProvider {

    /**
     * "#00FFFFFF" is ARGB with zero alpha, so the header background is fully transparent. The
     * title starts as an empty string.
     */
    override val appHeaderAppearance = MutableStateFlow(
        AppHeaderAppearance(
            background = "#00FFFFFF",
            itemsTintColor = "#000000",
            startItem = NavigationAction.TitleAction(
                "".asStringOrResId()
            )
        )
    )

    /**
     * Taking a function reference lets the base class call reduce for state changes, keeping them
     * apart from the side effects in processAction.
     */
    override val reducer = ::reduce

    /**
     * Any Exception other than cancellation becomes CopLoadingFailed; its message may be null, so consumers of that action
     * must handle a missing message.
     */
    private suspend fun fetchCop() {
        try {
            // The result goes back through sendAction instead of being written to state, so the
            // reducer handles both success and failure.
            val campaignsOverviewPage = getCop.getCampaignsOverviewPage()
            sendAction(CopAction.CopLoaded(campaignsOverviewPage))
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. Without it, the generic catch would
            // report a cancelled fetch as CopLoadingFailed.
            throw e
        } catch (e: Exception) {
            sendAction(CopAction.CopLoadingFailed(e.message))
        }
    }

    private fun navigateToCdp(slug: String) {
        // The campaign page is addressed by the tapped slug, with the overview page recorded as
        // the origin.
        navigator.onNavigationChanged(
            to = NavigationDestination.Cdp(slug),
            from = NavigationDestination.Cop()
        )
    }

    private fun navigateToPdp(slug: String, sku: String) {
        navigator.onNavigationChanged(
            to = NavigationDestination.Pdp(sku),
            from = NavigationDestination.Cop()
        )
    }

    /**
     * CopLoaded, CopLoadingFailed and any other action fall through with no side effect.
     */
    override suspend fun processAction(state: CampaignsOverviewPageViewState, action: CopAction) {
        when (action) {
            is CopAction.OnResume -> fetchCop()
            is CampaignTapped -> navigateToCdp(action.slug)
            is ProductTapped -> navigateToPdp(action.slug, action.sku)
            else -> Unit
        }
    }
}
