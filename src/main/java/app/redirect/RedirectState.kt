/*
 * Redirect view states: no redirect, an in-app deeplink URL, or a URL for the browser.
 */
package app.redirect

import app.core.mvi.ViewState

sealed class RedirectState : ViewState {
    object NoRedirect : RedirectState()
    data class Deeplink(val deeplinkUrl: String) : RedirectState()
    data class BrowserRedirection(val url: String) : RedirectState()
}
