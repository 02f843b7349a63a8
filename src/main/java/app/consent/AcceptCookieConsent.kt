/*
 * Grants tracking consent for a user choice: it stores the grant through the consent source,
 * records trackingEnabled = true with the given source in the notification settings, and then
 * calls logout on BrazeLogoutHandler, in that order.
 */
package app.consent

import app.braze4.BrazeLogoutHandler
import app.push.NotificationSettings as BrazeSettings
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource
import javax.inject.Inject
import tracking.TrackingConsentSource as CookieConsentRepository

class AcceptCookieConsent @Inject constructor(
  private val cookieConsentRepository: CookieConsentRepository,
  private val brazeRepository: BrazeSettings,
  private val updateBrazeUserUseCase: BrazeLogoutHandler
) {
  operator fun invoke(source: CookieConsentSource) {
    cookieConsentRepository.grantConsent()
    brazeRepository.setTrackingConsent(trackingEnabled = true, source = source)
    updateBrazeUserUseCase.logout()
  }
}
