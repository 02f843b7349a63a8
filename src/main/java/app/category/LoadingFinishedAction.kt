package app.category

/**
 * Starts loading the top categories under the given name; CategoryTreeReducer shows loading meanwhile.
 */
data class LoadingFinishedAction(val name: String) : CategoryAction()
