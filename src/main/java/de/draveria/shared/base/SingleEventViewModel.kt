package de.draveria.shared.base

import androidx.lifecycle.MutableLiveData
import app.core.mvi.ViewState

/**
 * Similar to [ActionViewModel]. The difference is that the data is only consumed once.
 */
abstract class SingleEventViewModel<T : ViewState> : BaseViewModel<T>() {

    /**
     * Each state is delivered once, and states set while no observer is active are queued.
     */
    override fun createViewStateLiveData(): MutableLiveData<T> {
        return SingleLiveEvent<T>()
    }

    /**
     * Ensures that all actions are being dispatched,
     * even if the state is exactly the same as the last dispatched action
     * @param newViewState new state to dispatch.
     * @param actionName action name that produced the new state.
     */
    override fun updateViewState(newViewState: T, actionName: String?) {
        // Does not call super, so the equality check is skipped and identical states are still
        // dispatched.
        getViewStateLiveData().value = newViewState
    }
}
