/*
 * Forwards the stored in-app update timestamp from each preferences snapshot, or null when nothing
 * has been saved under that key.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class InAppUpdateTimeStampCollector(
    private val collector: FlowCollector<Long?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKeys.inAppUpdateTimeStamp])
    }
}
