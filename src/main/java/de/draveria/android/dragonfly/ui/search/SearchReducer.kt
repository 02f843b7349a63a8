/*
 * Pure reducer for the search state, where each field is resolved separately and any action that
 * does not touch a field keeps its current value.
 */
package de.draveria.android.dragonfly.ui.search

private fun resolveInputValue(state: SearchViewState, action: SearchAction) =
    when (action) {
        is SearchInputChanged -> action.inputValue
        is ClearSearchQuery -> ""
        else -> state.inputValue
    }

private fun resolveSuggestions(
    state: SearchViewState,
    action: SearchAction
) = when (action) {
    is SearchAction.DisplaySearchSuggestions -> action.suggestions
    is ClearSearchQuery -> emptyList()
    else -> state.suggestions
}

/**
 * A new state object is built on every action, even when neither field changes.
 */
fun searchReducer(state: SearchViewState, action: SearchAction) = SearchViewState(
    resolveInputValue(state, action),
    resolveSuggestions(state, action)
)
