package app.consent

import app.braze.BrazeSettings
import app.braze.user.UpdateBrazeUserUseCase
import de.draveria.android.dragonfly.domain.permissions.CookieConsentSource
import javax.inject.Inject
import tracking.CookieConsentRepository

class RejectCookieConsent @Inject constructor(
  private val cookieConsentRepository: CookieConsentRepository,
  private val brazeRepository: BrazeSettings,
  private val updateBrazeUserUseCase: UpdateBrazeUserUseCase
) {
  /**
   * Same steps as AcceptCookieConsent but revoking and reporting false; the Braze user is logged
   * out either way.
   */
  operator fun invoke(source: CookieConsentSource) {
    cookieConsentRepository.revokeConsent()
    brazeRepository.setTrackingConsent(isTrackingEnabled = false, source = source)
    updateBrazeUserUseCase.logout()
  }
}
