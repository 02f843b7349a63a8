package main.mvi

/**
 * Loading the app-start message failed; the reducer puts the error in MainViewState.
 */
data class AppStartMessageFailure(val error: Throwable) : MainAction()
