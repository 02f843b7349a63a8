/*
 * Turns a preferences flow into an email flow by collecting upstream through UserEmailCollector;
 * each collect starts its own upstream collection, with nothing cached.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserEmailFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = upstream.collect(UserEmailCollector(collector))
}
