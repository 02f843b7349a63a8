/*
 * Builds the next state from the action alone and never reads the old state: a received link gives
 * NoRedirect, a match gives Deeplink and a mismatch gives BrowserRedirection, each carrying the
 * action's URL.
 */
package app.redirect

import app.core.mvi.Reducer

class RedirectReducer : Reducer<RedirectState, RedirectAction2> {

    override fun reduce(state: RedirectState, action: RedirectAction2): RedirectState = when (action) {
            is DeeplinkReceived -> RedirectState.NoRedirect
            is CountryMatch -> RedirectState.Deeplink(action.url)
            is CountryMismatch -> RedirectState.BrowserRedirection(action.url)
        }
}
