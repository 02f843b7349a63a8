package app.main.action

/**
 * Error happened.
 */
data class ShowError(
    val message: String?
) : HomeAction()
