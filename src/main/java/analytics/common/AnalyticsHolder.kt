package analytics.common

import com.segment.analytics.kotlin.core.Analytics

/**
 * Holder for getting and setting a Segment Analytics instance
 */
interface AnalyticsHolder {

    /**
     * Sets an instance of Segment Analytics
     */
    fun setInstance(instance: Analytics)

    /**
     * Returns an instance of Segment Analytics
     */
    fun get(): Analytics?
}
