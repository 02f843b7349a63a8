/*
 * Turns a preferences flow into a non-null Boolean flow of the club tab flag; each collection
 * subscribes to the source and decodes snapshots through IsClubTheLatestDisplayedTabCollector.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsClubTheLatestDisplayedTabFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsClubTheLatestDisplayedTabCollector(collector))
    }
}
