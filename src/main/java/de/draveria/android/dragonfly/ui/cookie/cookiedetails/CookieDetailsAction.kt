/*
 * Actions for the cookie details store: a resume signal, and a new list of items to show.
 */
package de.draveria.android.dragonfly.ui.cookie.cookiedetails

import app.ui2.ViewAction

internal sealed interface CookieDetailsAction : ViewAction {
    data object OnResume : CookieDetailsAction

    data class UpdateItems(val items: List<CookieDetailsItemResources>) : CookieDetailsAction
}
