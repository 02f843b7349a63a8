/*
 * Exposes the customer id as a flow: every collect starts its own upstream collection, wrapping
 * the caller's collector in UserCustomerIdCollector for the mapping.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserCustomerIdFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = upstream.collect(UserCustomerIdCollector(collector))
}
