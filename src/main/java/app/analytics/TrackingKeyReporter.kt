/*
 * Removes the given key from the event cache when it is reported.
 */
package app.analytics

import analytics.EventCache

class TrackingKeyReporter(private val trackingRepository: EventCache) {

    fun reportKey(key: String) {
        trackingRepository.remove(key)
    }
}
