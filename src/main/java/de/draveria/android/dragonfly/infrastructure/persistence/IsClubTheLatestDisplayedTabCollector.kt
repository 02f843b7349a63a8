/*
 * Reads the club tab flag from each preferences snapshot and forwards it downstream as a plain
 * Boolean.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class IsClubTheLatestDisplayedTabCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset flag counts as false, so collectors never see null.
        collector.emit(value[PreferenceKeys.clubTabFlag] ?: false)
    }
}
