package de.draveria.shared.base

import app.core.mvi.Reducer
import app.core.mvi.ViewState

/**
 * Abstract class for MVI based ViewModels.
 * It has a way of dispatching Actions and handling them.
 * This automatically performs the State reduction and is triggered to produce the frequent View side effect
 * when a user action is dispatched.
 * @param <S> - State, confined by [ViewState]
 * @param <A> - Action, any object.
 */
abstract class ActionViewModel<S : ViewState, A : Any> : BaseViewModel<S>() {

    abstract fun getReducer(): Reducer<S, A>

    fun dispatch(action: A) {
        // Falls back to a new initial state when none has been set yet.
        val currentState: S = getCurrentState()
        val newState: S = getReducer().reduce(currentState, action)
        updateViewState(newState, action.javaClass.simpleName)
        // Runs after the new state is published, but receives the state from before the reduction.
        handleAction(currentState, action)
    }

    /**
     *
     * @param currentState - Current state of the ViewModel.
     * @param action - Action that was dispatched. See [A].
     */
    abstract fun handleAction(currentState: S, action: A)
}
