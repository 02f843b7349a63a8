/*
 * A DataStore edit transform that records whether the club tab was displayed by setting
 * clubTabFlag to the captured Boolean.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences2.PreferenceKeys

class SaveIsClubTheLatestDisplayedTab(private val isClubTabDisplayed: Boolean) :
    suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferenceKeys.clubTabFlag] = isClubTabDisplayed
    }
}
