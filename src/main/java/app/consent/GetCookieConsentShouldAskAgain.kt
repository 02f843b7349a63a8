/*
 * Returns AppPreferences.isOnboardingCompleted unchanged and reads no other state.
 */
package app.consent

import javax.inject.Inject
import user.settings.AppPreferences

class GetCookieConsentShouldAskAgain @Inject constructor(
  private val appPersistence: AppPreferences
) {
  operator fun invoke(): Boolean {
    return appPersistence.isOnboardingCompleted
  }
}
