package app.main.action

/**
 * Turns isLoading on until UpdateUser or ShowError arrives.
 */
object LoadingStarted : HomeAction()
