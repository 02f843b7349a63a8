/*
 * Adapts a Flow of DataStore Preferences into a Flow<Boolean?>. Each collection wraps the
 * downstream collector in a new ClubTabDisplayedCollector and collects the source into it.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubTabDisplayedFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        val customCollector = ClubTabDisplayedCollector<Preferences>(collector)

        source.collect(customCollector)
    }
}
