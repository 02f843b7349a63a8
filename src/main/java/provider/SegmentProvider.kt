package provider

import com.segment.analytics.Analytics

/**
 * Holds the app's Segment client once a tracker has built it.
 */
interface SegmentProvider {

    /** The stored client, or null before one is set or after reset. */
    fun get(): Analytics?

    fun setAnalytics(analytics: Analytics)

    /** Drops the stored client. */
    fun reset()
}
