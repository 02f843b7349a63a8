/*
 * Holds screen state as LiveData and changes it only through actions. sendAction runs the
 * subclass's reducer on the current state, publishes the result, then hands the action to
 * processAction for further work. The state never reads as null, because a null LiveData value
 * falls back to the initial state.
 */
package de.draveria.android.dragonfly.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.ui2.ViewAction
import app.ui2.ViewState
import app.ui2.ViewStateStore
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel<S : ViewState, A : ViewAction>(
    private val initialViewState: S,
) : ViewModel(), ViewStateStore<S, A> {

    /**
     * Runs in sendAction's coroutine before processAction, and its result is published at once.
     */
    abstract val reducer: (S, A) -> S

    private val mutableViewState = MutableLiveData(initialViewState)
    override val viewState: LiveData<S>
        get() = mutableViewState

    private val disposables = CompositeDisposable()

    private fun updateViewState(newViewState: S, actionName: String) {
        Logger.log("updateViewState, action: $actionName newViewState: $newViewState")
        mutableViewState.value = newViewState
    }

    protected fun getCurrentState(): S {
        return viewState.value ?: initialViewState
    }

    // Reduces the action into a new state, then processes it against the previous state.
    override fun sendAction(action: A) {
        // viewModelScope runs on the main dispatcher, where setting LiveData.value is allowed.
        // Because processAction gets the pre-reduction state, comparing it with getCurrentState()
        // shows what the action changed.
        viewModelScope.launch {
            val currentState = getCurrentState()
            updateViewState(reducer(currentState, action), action.javaClass.simpleName)
            processAction(currentState, action)
        }
    }

    abstract suspend fun processAction(state: S, action: A)

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
