package app.main.action

/**
 * Loading the app start message failed (NoAppStartMessageError when there is none).
 */
data class AppStartMessageLoadFailed(val error: Throwable) : HomeAction()
