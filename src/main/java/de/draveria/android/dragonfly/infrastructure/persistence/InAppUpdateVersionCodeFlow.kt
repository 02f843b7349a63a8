/*
 * Wraps a preferences flow so that collectors receive only the nullable in-app update version
 * code, decoded per snapshot by InAppUpdateVersionCodeCollector.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppUpdateVersionCodeFlow(
    private val source: Flow<Preferences>
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(InAppUpdateVersionCodeCollector(collector))
    }
}
