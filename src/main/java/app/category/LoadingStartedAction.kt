package app.category

/**
 * Starts loading the category at url; CategoryTreeReducer shows loading meanwhile.
 */
data class LoadingStartedAction(val url: String) : CategoryAction()
