/*
 * Turns an action name and URL pair into a typed tap action, with each subclass carrying the URL
 * it navigates to.
 */
package de.draveria.domain.entities

private const val NAVIGATE_TO_DEEPLINK_ACTION = "NavigateToDeeplink"

private const val NAVIGATE_TO_WW_STUDIO_SCREEN_ACTION = "NavigateToDraveriaStudioSwitchScreen"
private const val NAVIGATE_TO_WW_COLLECTION_SCREEN_ACTION = "NavigateToDraveriaCollectionSwitchScreen"

sealed class OnTapAction {

    abstract val url: String

    data class NavigateToDeeplink(override val url: String) : OnTapAction()

    data class NavigateToDraveriaStudio(override val url: String) : OnTapAction()

    data class NavigateToDraveriaCollection(override val url: String) : OnTapAction()

    companion object {

        /**
         * Yields null for an unknown action or a missing URL, so callers get either a complete
         * action or nothing, for example ("NavigateToDeeplink", null) gives null.
         */
        fun mapAction(action: String?, url: String?): OnTapAction? = when (action) {
            NAVIGATE_TO_DEEPLINK_ACTION -> url?.let { NavigateToDeeplink(it) }
            NAVIGATE_TO_WW_STUDIO_SCREEN_ACTION -> url?.let { NavigateToDraveriaStudio(it) }
            NAVIGATE_TO_WW_COLLECTION_SCREEN_ACTION -> url?.let { NavigateToDraveriaCollection(it) }
            else -> null
        }
    }
}
