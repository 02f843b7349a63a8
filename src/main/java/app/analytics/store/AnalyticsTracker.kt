package app.analytics.store

import analytics.AnalyticsEvent
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource

/**
 * The Dragonfly analytics tracker: set up once, then events are tracked and the user identified.
 */
interface AnalyticsTracker {
    fun init()

    fun flush()

    fun getUserId(): String?

    fun track(event: AnalyticsEvent)

    fun identify(source: UserIdentificationSource)
}
