/*
 * Builds the next view state: UpdateItems replaces the item list outright, while any other action,
 * such as OnResume, keeps the current list.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiedetails

internal fun cookieDetailsReducer(
    state: CookieDetailsViewState,
    action: CookieDetailsAction
) = CookieDetailsViewState(
    selectItems(state, action)
)

private fun selectItems(
    state: CookieDetailsViewState,
    action: CookieDetailsAction
) = when (action) {
    is CookieDetailsAction.UpdateItems -> action.items
    else -> state.items
}
