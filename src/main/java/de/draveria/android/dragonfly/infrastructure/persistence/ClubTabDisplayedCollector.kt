package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Written like its sibling collectors (ClubTabDisplayedFlow names it; the tree lacks it).
 */
class ClubTabDisplayedCollector<T>(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // No default: emits null until the flag has been saved.
        collector.emit(preferences[PreferenceKeys.clubTabFlag])
    }
}
