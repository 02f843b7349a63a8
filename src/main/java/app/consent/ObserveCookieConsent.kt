/*
 * Hands out the consent source's StateFlow as it is, so callers can read the current
 * CookieConsent? value or collect later changes.
 */
package app.consent

import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import tracking.CookieConsent
import tracking.TrackingConsentSource as CookieConsentRepository

class ObserveCookieConsent @Inject constructor(
  private val repository: CookieConsentRepository
) {
  operator fun invoke(): StateFlow<CookieConsent?> {
    return repository.observeConsent()
  }
}
