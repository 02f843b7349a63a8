package veldenor

/**
 * Loads the look at [url] (written from its callers: the view model dispatches it first, and the reducer starts loading on it and clears the error).
 */
data class LoadLookUrlAction(val url: String) : VeldeNorAction()
