/*
 * Revokes tracking consent for a user choice: it clears the grant through the consent source,
 * records trackingEnabled = false with the given source, and then calls logout on
 * BrazeLogoutHandler, in the same order as AcceptCookieConsent.
 */
package app.consent

import app.braze4.BrazeLogoutHandler
import app.push.NotificationSettings as BrazeSettings
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource
import javax.inject.Inject
import tracking.TrackingConsentSource as CookieConsentRepository

class RejectCookieConsent @Inject constructor(
  private val cookieConsentRepository: CookieConsentRepository,
  private val brazeRepository: BrazeSettings,
  private val updateBrazeUserUseCase: BrazeLogoutHandler
) {
  operator fun invoke(source: CookieConsentSource) {
    cookieConsentRepository.revokeConsent()
    brazeRepository.setTrackingConsent(trackingEnabled = false, source = source)
    updateBrazeUserUseCase.logout()
  }
}
