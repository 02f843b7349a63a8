/*
 * An edit transform, shaped like DataStore's edit block, that stores the captured Int under
 * inAppUpdateVersionCode and replaces the previous value.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys

class SaveInAppUpdateVersionCode(private val versionCode: Int) :
    suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferenceKeys.inAppUpdateVersionCode] = versionCode
    }
}
