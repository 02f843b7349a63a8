/*
 * Presents a preferences flow as a flow of nullable Long timestamps; collecting it collects the
 * source and maps each snapshot through InAppUpdateTimeStampCollector.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppUpdateTimeStampFlow(
    private val source: Flow<Preferences>
) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect(
            InAppUpdateTimeStampCollector(collector)
        )
    }
}
