package de.draveria.android.dragonfly.ui.cookie.cookiebanner

import app.ui2.ViewAction

/**
 * Sealed, so the when in CookieBannerViewModel.handleAction needs no else; every new action must
 * be handled there.
 */
sealed class CookieBannerAction : ViewAction {
    sealed class Click : CookieBannerAction() {
        /** The user clicked Accept all cookies. */
        data object AcceptAll : Click()

        /** The user clicked on the settings option. */
        data object DataCaptureSettings : Click()

        /** The user clicked on the Imprint link. */
        data object Imprint : Click()

        /** The user clicked on the privacy policy link. */
        data object PrivacyPolicy : Click()

        /** The user clicked on the refuse option. */
        data object Decline : Click()
    }
}
