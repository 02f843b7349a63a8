/*
 * Maps each Preferences snapshot to the stored anonymous UUID and forwards it downstream, emitting
 * null whenever that key is absent.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class AnonymousUuidCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKeys.anonymousUuid])
    }
}
