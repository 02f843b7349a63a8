/*
 * Computes the next search menu view state from the old state and an action, one field at a time:
 * components, loading flag and error are each reduced independently. Any action that a field does
 * not handle keeps that field's old value. GetSearchMenu starts loading and clears the error,
 * while DisplaySearchMenu and DisplayErrorPage end loading.
 */
package de.draveria.android.dragonfly.ui.search.menu

import de.draveria.android.dragonfly.domain.entities.components.SearchMenuComponent

/**
 * Returns new state.
 * @param state old state
 * @param action triggered action
 * @return new state
 */
fun reduce(state: SearchMenuViewState, action: SearchMenuAction) =
    SearchMenuViewState(
        components = reduceComponents(state, action),
        isLoading = reduceLoading(state, action),
        error = reduceError(state, action)
    )

/**
 * Only DisplaySearchMenu replaces the list, so DisplayErrorPage leaves the previously shown
 * components in place.
 */
private fun reduceComponents(
    state: SearchMenuViewState,
    action: SearchMenuAction
): List<SearchMenuComponent> {
    return when (action) {
        is SearchMenuAction.DisplaySearchMenu -> action.components
        else -> state.components
    }
}

private fun reduceLoading(
    state: SearchMenuViewState,
    action: SearchMenuAction
): Boolean {
    return when (action) {
        is SearchMenuAction.GetSearchMenu -> true
        is SearchMenuAction.DisplaySearchMenu -> false
        is SearchMenuAction.DisplayErrorPage -> false
        else -> state.isLoading
    }
}

/**
 * DisplaySearchMenu does not touch the error. For example, GetSearchMenu, then
 * DisplayErrorPage(e), then DisplaySearchMenu(list) ends with error = e and isLoading = false.
 */
private fun reduceError(
    state: SearchMenuViewState,
    action: SearchMenuAction
): Throwable? {
    return when (action) {
        is SearchMenuAction.GetSearchMenu -> null
        is SearchMenuAction.DisplayErrorPage -> action.throwable
        else -> state.error
    }
}
