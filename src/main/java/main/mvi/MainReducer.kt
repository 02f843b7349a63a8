/*
 * Maps each main action to a fresh view state and ignores the previous state entirely. Every field
 * is derived from the current action alone, so a ShowClubSalesTooltip followed by Refresh leaves
 * every flag false again.
 */
package main.mvi

import app.core.mvi.Reducer
import app.startmessage2.AppStartMessage

class MainReducer : Reducer<MainViewState, MainAction> {

    private fun extractAppStartMessage(action: MainAction): AppStartMessage? {
        return (action as? AppStartMessageAction)?.appStartMessage
    }

    private fun extractError(action: MainAction): Throwable? {
        return (action as? AppStartMessageFailure)?.error
    }

    private fun isShowCookieBanner(action: MainAction): Boolean {
        return action is ShowCookieBanner
    }

    /**
     * The incoming state is unused. For example, an AppStartMessageFailure yields only
     * appStartMessageError set, with every other field at its default.
     */
    override fun reduce(state: MainViewState, action: MainAction): MainViewState {
        return MainViewState(
            showCookieBanner = isShowCookieBanner(action),
            appStartMessage = extractAppStartMessage(action),
            appStartMessageError = extractError(action),
            showClubSalesTooltip = action is ShowClubSalesTooltip,
            hideClubSalesTooltip = action is HideClubSalesTooltip
        )
    }
}
