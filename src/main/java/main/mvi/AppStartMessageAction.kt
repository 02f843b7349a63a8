package main.mvi

import app.startmessage2.AppStartMessage

/**
 * Carries the app-start message to show; the reducer puts it in MainViewState.appStartMessage.
 */
data class AppStartMessageAction(val appStartMessage: AppStartMessage) : MainAction()
