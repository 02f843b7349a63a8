/*
 * Wraps a Preferences flow so that collectors receive the push-notification consent as Boolean?.
 * Each collection starts a separate upstream collection through a new consent collector.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PushNotificationsPermissionConsentFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        val customCollector = PushNotificationsPermissionConsentCollector<Preferences>(collector)

        source.collect(customCollector)
    }
}
