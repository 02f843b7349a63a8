package de.draveria.shared.domain.braze

import de.draveria.shared.domain.braze.logger.OneAppBrazeEvent

/**
 * The Braze logger the shared code is given; the Club's BrazeLogger extends it (written as
 * missing). Its loggers override logPreferenceChange and getPreferenceEventName and take the
 * latter's default: the consent event as eldaLio.AppTracker.buildConsentEvent picks it, a change
 * from the cookie banner or from the menu, to opt in or out.
 */
interface BaseBrazeLogger {
    fun logPreferenceChange(hasPreferences: Boolean, hasPushNotified: Boolean)

    fun getPreferenceEventName(hasPreferences: Boolean, hasPushNotified: Boolean): String = when {
        hasPushNotified && hasPreferences -> OneAppBrazeEvent.COOKIE_BANNER_OPT_IN
        hasPushNotified -> OneAppBrazeEvent.COOKIE_BANNER_OPT_OUT
        hasPreferences -> OneAppBrazeEvent.COOKIE_BANNER_MENU_OPT_IN
        else -> OneAppBrazeEvent.COOKIE_BANNER_MENU_OPT_OUT
    }.eventName
}
