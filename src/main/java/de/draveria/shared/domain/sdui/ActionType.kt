/*
 * Pairs each SDUI action type with its event-name string.
 */
package de.draveria.shared.domain.sdui

enum class ActionType(val eventName: String) {
    NAVIGATE_TO_DEEPLINK(eventName = "NavigateToDeeplink"),
    ACCEPT_COOKIES(eventName = "AcceptCookies"),
    CHANGE_COOKIES_SETTINGS(eventName = "ChangeCookiesSettings"),
    ALLOW_NOTIFICATIONS(eventName = "AllowNotifications"),
    DECLINE_NOTIFICATIONS(eventName = "DeclineNotifications");

    companion object {
        /**
         * Exact, case-sensitive comparison, so a null or unknown name yields null: "acceptCookies"
         * yields null, while "AcceptCookies" yields ACCEPT_COOKIES.
         */
        fun fromEventName(eventName: String?): ActionType? {
            return values().firstOrNull { it.eventName == eventName }
        }
    }
}
