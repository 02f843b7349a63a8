/*
 * Passes the flag straight to AppPreferences.setRatingPromptShouldAskAgain, the rating-prompt
 * setting, and adds no logic of its own.
 */
package app.consent

import javax.inject.Inject
import user.settings.AppPreferences

class SetCookieConsentShouldAskAgain @Inject constructor(
  private val appPersistence: AppPreferences
) {
  operator fun invoke(shouldAskAgain: Boolean) {
    appPersistence.setRatingPromptShouldAskAgain(shouldAskAgain)
  }
}
