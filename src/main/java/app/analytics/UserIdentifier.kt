/*
 * Passes a user identification source straight to the analytics tracker's identify call, with no
 * logic of its own.
 */
package app.analytics

import app.analytics.store.AnalyticsTracker
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource

class UserIdentifier(
    private val analytics: AnalyticsTracker
) {

    fun identify(source: UserIdentificationSource): Unit =
        analytics.identify(source)
}
