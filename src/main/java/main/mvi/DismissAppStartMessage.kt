package main.mvi

/**
 * The app-start message dialog was closed with the given button id.
 */
data class DismissAppStartMessage(val messageId: String) : MainAction()
