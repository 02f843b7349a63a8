/*
 * Passes the flag straight to AppPreferences.setPermissionPromptShouldAskAgain and adds no logic
 * of its own.
 */
package app.consent

import javax.inject.Inject
import user.settings.AppPreferences

class SetAppShouldAskAgain @Inject constructor(
  private val appPersistence: AppPreferences
) {
  operator fun invoke(shouldAskAgain: Boolean) {
    appPersistence.setPermissionPromptShouldAskAgain(shouldAskAgain)
  }
}
