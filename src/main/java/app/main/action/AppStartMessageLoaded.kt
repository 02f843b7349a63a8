package app.main.action

import app.startmessage2.AppStartMessage

/**
 * The app start message to show, for the one state this action produces.
 */
data class AppStartMessageLoaded(val appStartMessage: AppStartMessage) : HomeAction()
