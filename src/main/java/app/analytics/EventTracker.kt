package app.analytics

import analytics.AnalyticsEvent
import analytics.EventCache
import app.analytics.store.AnalyticsTracker

class EventTracker(
    private val analytics: AnalyticsTracker,
    private val trackingRepository: EventCache
) {

    // With a cache key, the event is tracked only if it isn't cached for that key yet.
    fun trackEvent(event: AnalyticsEvent, cacheKey: String? = null): Boolean {
        // The let block yields Unit, so the elvis branch runs only when cacheKey is null.
        cacheKey?.let {
            if (!trackingRepository.putIfAbsent(it, event)) {
                analytics.track(event)
                trackingRepository.put(it, event)
            }
        } ?: analytics.track(event)
        // Always true, whichever branch ran.
        return true
    }

}
