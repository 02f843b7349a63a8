/*
 * Declares a string-keyed store of analytics events: put, conditional put, and removal.
 */
package analytics

interface EventCache {

    fun putIfAbsent(key: String, event: AnalyticsEvent): Boolean

    fun remove(key: String)

    fun put(key: String, event: AnalyticsEvent)
}
