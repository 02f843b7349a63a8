/*
 * A DataStore edit transform that writes the captured Long into inAppUpdateTimeStamp and
 * overwrites any earlier value.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys

class SaveInAppUpdateTimeStamp(private val timeStamp: Long) :
    suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferenceKeys.inAppUpdateTimeStamp] = timeStamp
    }
}
