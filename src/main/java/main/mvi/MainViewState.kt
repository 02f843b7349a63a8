/*
 * Screen state built by MainReducer; its defaults mean no banner, message, error or tooltip
 * change.
 */
package main.mvi

import app.core.mvi.ViewState
import app.startmessage2.AppStartMessage

data class MainViewState(
    val showCookieBanner: Boolean = false,
    val appStartMessage: AppStartMessage? = null,
    val appStartMessageError: Throwable? = null,
    val showClubSalesTooltip: Boolean = false,
    val hideClubSalesTooltip: Boolean = false
) : ViewState
