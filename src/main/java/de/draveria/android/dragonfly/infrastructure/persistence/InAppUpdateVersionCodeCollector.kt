/*
 * Emits the stored in-app update version code for every preferences snapshot it receives, and
 * passes null downstream when the key is missing.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class InAppUpdateVersionCodeCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKeys.inAppUpdateVersionCode])
    }
}
