/*
 * Pure reducer for the submenu screen. It copies the current state, and three independent
 * selectors each decide one field from the action. A field an action does not match keeps its
 * previous value, so the reducer never changes anything it does not name.
 */
package de.draveria.android.dragonfly.ui.search.submenu

import de.draveria.android.dragonfly.domain.entities.components.SearchMenuComponent

/**
 * For example, GetSubmenu on a state holding error E and list L yields isLoading true, error null
 * and list L unchanged.
 */
fun reduce(state: SearchSubmenuViewState, action: SearchSubmenuAction): SearchSubmenuViewState =
    state.copy(
        components = selectComponents(state, action),
        isLoading = selectLoading(state, action),
        error = selectError(state, action)
    )

/**
 * Only DisplayCategories replaces the list; every other action keeps the old one.
 */
private fun selectComponents(
    state: SearchSubmenuViewState,
    action: SearchSubmenuAction
): List<SearchMenuComponent> =
    (action as? SearchSubmenuAction.DisplayCategories)?.components ?: state.components

/**
 * DisplayCategories falls to else, so an earlier error stays set unless a GetSubmenu came between.
 */
private fun selectError(state: SearchSubmenuViewState, action: SearchSubmenuAction): Throwable? =
    when (action) {
        is SearchSubmenuAction.DisplayErrorPage -> action.throwable
        is SearchSubmenuAction.GetSubmenu -> null
        else -> state.error
    }

private fun selectLoading(state: SearchSubmenuViewState, action: SearchSubmenuAction): Boolean =
    when (action) {
        is SearchSubmenuAction.GetSubmenu -> true
        is SearchSubmenuAction.DisplayCategories -> false
        is SearchSubmenuAction.DisplayErrorPage -> false
        else -> state.isLoading
    }
