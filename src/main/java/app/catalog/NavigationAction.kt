/*
 * Maps an action name and a URL to one of two navigation actions, and each action exposes its URL
 * through the shared abstract url.
 */
package app.catalog

sealed class NavigationAction {

    data class NavigateToDeeplink(
        override val url: String,
    ) : NavigationAction()

    data class NavigateToCategory(
        override val url: String,
    ) : NavigationAction()

    abstract val url: String

    companion object {
        fun fromAction(action: String?, url: String?): NavigationAction? {
            // Names must match exactly, and an unknown name or a null url gives null.
            return when (action) {
                "NavigateToDeeplink" -> url ?.let { NavigateToDeeplink(url) }
                "NavigateToCategory" -> url ?.let { NavigateToCategory(url) }
                else -> null
            }
        }
    }
}
