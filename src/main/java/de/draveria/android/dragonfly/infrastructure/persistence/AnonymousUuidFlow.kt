/*
 * Exposes a preferences flow as a flow of anonymous UUIDs; each collection subscribes to the
 * source and converts every snapshot through AnonymousUuidCollector.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnonymousUuidFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(
            AnonymousUuidCollector(collector)
        )
    }
}
