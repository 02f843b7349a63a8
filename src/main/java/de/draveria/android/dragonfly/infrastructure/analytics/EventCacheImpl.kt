package de.draveria.android.dragonfly.infrastructure.analytics

import analytics.AnalyticsEvent
import analytics.EventCache
import java.util.concurrent.ConcurrentHashMap

/**
 * The events already tracked under a key, kept in memory for the process (written: the tree has
 * no class implementing EventCache). putIfAbsent answers true when the key was already taken, so
 * EventTracker tracks an event once per key until TrackingKeyReporter removes it.
 */
class EventCacheImpl : EventCache {

    private val events = ConcurrentHashMap<String, AnalyticsEvent>()

    override fun putIfAbsent(key: String, event: AnalyticsEvent): Boolean =
        events.putIfAbsent(key, event) != null

    override fun remove(key: String) {
        events.remove(key)
    }

    override fun put(key: String, event: AnalyticsEvent) {
        events[key] = event
    }
}
