/*
 * Maps each preferences snapshot to its customer id and forwards it downstream; null is emitted
 * whenever the key is absent from the snapshot.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.preferences2.PreferenceKeys

internal class UserCustomerIdCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(
        value[PreferenceKeys.customerId]
    )
}
