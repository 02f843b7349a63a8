/*
 * Invocable wrapper returning the analytics tracker's user id, which may be null.
 */
package app.userdata

import app.analytics.store.AnalyticsTracker

class AnalyticsIdProvider(private val analytics: AnalyticsTracker) {
    operator fun invoke(): String? {
        return analytics.getUserId()
    }
}
