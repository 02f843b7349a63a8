package app.ui2

import androidx.lifecycle.LiveData

/**
 * Definition of a [ViewState] store.
 *
 * It should be able to receive actions and provide/publish the current [ViewState].
 */
interface ViewStateStore<ViewState : Any, Action : Any> {
    /**
     * Sends an [action] to the store.
     */
    fun sendAction(action: Action)

    /**
     * The latest state published by the store, redelivered to each new observer.
     */
    val viewState: LiveData<ViewState>
}
