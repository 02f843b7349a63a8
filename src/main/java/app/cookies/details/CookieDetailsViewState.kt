/*
 * The cookie details screen's state: its category list, empty until CookieDetailsLoaded arrives.
 */
package app.cookies.details

import app.core.mvi.ViewState

data class CookieDetailsViewState(
    val cookieDetails: List<CookieDetailsItem> = emptyList(),
) : ViewState
