/*
 * Models server-driven UI actions as a sealed class with five subclasses, each holding a URL. The
 * create method turns a raw action name and a URL into one of them, resolving the name through
 * ActionType.fromEventName.
 */
package de.draveria.shared.domain.sdui

sealed class Action2 {
    data class NavigateToDeeplink(val url: String) : Action2()
    data class AcceptCookies(val url: String) : Action2()
    data class ChangeCookiesSettings(val url: String) : Action2()
    data class AllowNotifications(val url: String) : Action2()
    data class DeclineNotifications(val url: String) : Action2()

    companion object {
        /**
         * Returns null when the name matches no ActionType, including a null name, or when the url
         * is null. For example, ("AcceptCookies", "x") gives AcceptCookies("x"), but
         * ("AcceptCookies", null) gives null.
         */
        fun create(action: String?, url: String?): Action2? {
            return when (ActionType.fromEventName(action)) {
                ActionType.NAVIGATE_TO_DEEPLINK -> url?.let { NavigateToDeeplink(url = it) }
                ActionType.ACCEPT_COOKIES -> url?.let { AcceptCookies(url = it) }
                ActionType.CHANGE_COOKIES_SETTINGS -> url?.let { ChangeCookiesSettings(url = it) }
                ActionType.ALLOW_NOTIFICATIONS -> url?.let { AllowNotifications(url = it) }
                ActionType.DECLINE_NOTIFICATIONS -> url?.let { DeclineNotifications(url = it) }
                else -> null
            }
        }
    }
}
