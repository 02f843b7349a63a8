/*
 * App-wide event identifiers with the names they report through BrazeEvent, covering launch,
 * cookie banner and menu consent choices, and a test trigger.
 */
package de.draveria.shared.domain.braze.logger

import eldaLio.BrazeEvent

enum class OneAppBrazeEvent(override val eventName: String) : BrazeEvent {
    LAUNCH_APP("launch"),
    COOKIE_BANNER_OPT_OUT("cookieBannerV3OptOut"),
    COOKIE_BANNER_OPT_IN("cookieBannerV3OptIn"),
    COOKIE_BANNER_MENU_OPT_OUT("cookieBannerMenuV3OptOut"),
    COOKIE_BANNER_MENU_OPT_IN("cookieBannerMenuV3OptIn"),
    IN_APP_NOTIFICATION_SEND_TEST("triggerQADebugIAM"),
    ;
}
