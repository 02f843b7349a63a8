/*
 * Presents the askAgainStoragePermission flag as a Flow<Boolean?>. Each collect call creates a new
 * StoragePermissionCollector and collects the source preferences into it.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoragePermissionFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        val customCollector = StoragePermissionCollector<Preferences>(collector)

        source.collect(customCollector)
    }
}
