/*
 * Forwards the last name from each preferences snapshot to the wrapped collector, emitting null
 * while the key is absent and passing repeated values through.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.preferences2.PreferenceKeys

internal class UserLastNameCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(
        value[PreferenceKeys.userLastName]
    )
}
