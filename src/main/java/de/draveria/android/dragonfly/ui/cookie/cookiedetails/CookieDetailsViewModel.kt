/*
 * Holds the cookie details view state and the header appearance. The state starts at
 * CookieDetailsViewState.empty, and init posts one UpdateItems action with all twenty entries.
 * cookieDetailsReducer turns that action into the new state. processAction handles side effects:
 * OnResume sends a screen event to the EventTracker, and UpdateItems has none. The header title is
 * a fixed string resource exposed as a state flow.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiedetails

import androidx.lifecycle.viewModelScope
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.bea.uimodels.AppHeaderAppearance
import analytics.ScreenEvent as ScreenEvent3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui2.HeaderAppearanceProvider
import app.navigation3.Strings
import uimodels.asStringOrResId
import app.analytics.EventTracker

internal class CookieDetailsViewModel(
    private val trackEvent: EventTracker
) : BaseViewModel<CookieDetailsViewState, CookieDetailsAction>(CookieDetailsViewState.empty), HeaderAppearanceProvider {
    /**
     * Nothing in this class changes this flow after construction, so the header title stays fixed.
     */
    override val appHeaderAppearance: MutableStateFlow<AppHeaderAppearance> = MutableStateFlow(
        AppHeaderAppearance(
            title = Strings.cookieDetailsTitle.asStringOrResId()
        )
    )
    /**
     * A function reference, so all state changes for this screen go through the top-level reducer.
     */
    override val reducer = ::cookieDetailsReducer

    /**
     * The items arrive through an action rather than through the initial state, so observers can
     * see the empty state before the list.
     */
    init {
        viewModelScope.launch {
            populateItems()
        }
    }

    private fun populateItems() {
        // The list order is the display order. It matches the enum's declaration order entry for
        // entry.
        val list = listOf(
            CookieDetailsItemResources.ITEM_1,
            CookieDetailsItemResources.ITEM_2,
            CookieDetailsItemResources.ITEM_3,
            CookieDetailsItemResources.ITEM_4,
            CookieDetailsItemResources.ITEM_5,
            CookieDetailsItemResources.ITEM_6,
            CookieDetailsItemResources.ITEM_7,
            CookieDetailsItemResources.ITEM_8,
            CookieDetailsItemResources.ITEM_9,
            CookieDetailsItemResources.ITEM_10,
            CookieDetailsItemResources.ITEM_11,
            CookieDetailsItemResources.ITEM_12,
            CookieDetailsItemResources.ITEM_13,
            CookieDetailsItemResources.ITEM_14,
            CookieDetailsItemResources.ITEM_15,
            CookieDetailsItemResources.ITEM_16,
            CookieDetailsItemResources.ITEM_17,
            CookieDetailsItemResources.ITEM_18,
            CookieDetailsItemResources.ITEM_19,
            CookieDetailsItemResources.ITEM_20
        )
        sendAction(CookieDetailsAction.UpdateItems(list))
    }

    override suspend fun processAction(state: CookieDetailsViewState, action: CookieDetailsAction) {
        when (action) {
            // The when covers both subtypes of the sealed interface. A new action type therefore
            // needs a branch here before the code compiles.
            CookieDetailsAction.OnResume -> trackEvent.trackEvent(ScreenEvent3.CookieDetailsScreen)
            is CookieDetailsAction.UpdateItems -> { /* handled by reducer */ }
        }
    }

}
