/*
 * Returns AppPreferences.isAppOpenedOnce unchanged and reads no other state.
 */
package app.consent

import javax.inject.Inject
import user.settings.AppPreferences

class IsCookieConsentShown @Inject constructor(
  private val appPersistence: AppPreferences
) {
  operator fun invoke(): Boolean {
    return appPersistence.isAppOpenedOnce
  }
}
