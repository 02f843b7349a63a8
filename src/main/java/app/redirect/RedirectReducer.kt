package app.redirect

import app.core.mvi.Reducer

class RedirectReducer : Reducer<RedirectState, RedirectAction2> {

    /**
     * The previous state is ignored, and each action alone decides the new one.
     */
    override fun reduce(state: RedirectState, action: RedirectAction2): RedirectState = when (action) {
            is ClearRedirectAction -> RedirectState.NoRedirect
            is ResolvedDeeplinkAction -> RedirectState.Deeplink(action.deeplinkUrl)
            is BrowserRedirectAction -> RedirectState.BrowserRedirection(action.url)
        }
}
