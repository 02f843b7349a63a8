/*
 * Turns a preferences flow into a first-name flow by collecting upstream through
 * UserFirstNameCollector; each collect starts its own upstream collection, nothing cached.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFirstNameFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = upstream.collect(UserFirstNameCollector(collector))
}
