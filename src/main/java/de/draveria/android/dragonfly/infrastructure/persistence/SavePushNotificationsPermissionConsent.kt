/*
 * An edit transform that stores the captured consent Boolean under
 * pushNotificationsPermissionConsent. After this write, the consent collector emits that value
 * instead of null.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys

class SavePushNotificationsPermissionConsent(private val consent: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferenceKeys.pushNotificationsPermissionConsent] = consent
    }
}
