/*
 * Holds the home screen's bottom navigation state, starting from an empty state and updated by a
 * HomeReducer. One-off navigation events reach observers through a single-event LiveData. Tab
 * selections are sent to analytics only when a tracking id is present.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.mvi.Reducer
import app.home.navigation.HomeAction
import app.home.navigation.HomeReducer
import app.home.navigation.BottomNavigationItemViewState
import app.home.navigation.NavigateToItem
import app.tracking.AnalyticsTracker
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.base.SingleLiveEvent

class HomeViewModel(private val analytics: AnalyticsTracker) : ActionViewModel<BottomNavigationItemViewState, HomeAction>() {

    /**
     * Only this class posts navigation events; outside code sees it through the read-only actions
     * property.
     */
    private val mutableActions: MutableLiveData<NavigateToItem> = SingleLiveEvent()
    val actions: LiveData<NavigateToItem> = mutableActions

    override fun createInitialState(): BottomNavigationItemViewState = BottomNavigationItemViewState()
    override fun getReducer(): Reducer<BottomNavigationItemViewState, HomeAction> = HomeReducer()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun dispatch(action: NavigateToItem) {
        mutableActions.value = action
    }

    fun trackTabSelection(tab: HomeTab, trackingId: String?) {
        if (trackingId != null) {
            analytics.trackTabView(trackingId)
        }
    }

    override fun loadUrl(url: String) {
        // intentionally empty
    }

    override fun handleAction(state: BottomNavigationItemViewState, action: HomeAction) {
        // intentionally empty
    }
}
