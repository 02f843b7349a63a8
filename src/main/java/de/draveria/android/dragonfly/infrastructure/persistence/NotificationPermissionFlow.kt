/*
 * Exposes the askAgainNotificationPermission flag as a Flow<Boolean?>. Every collect call builds
 * its own NotificationPermissionCollector and runs the source Preferences flow through it.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        val customCollector = NotificationPermissionCollector<Preferences>(collector)

        source.collect(customCollector)
    }
}
