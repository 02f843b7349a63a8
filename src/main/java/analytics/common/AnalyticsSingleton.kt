/*
 * Keeps one Segment Analytics instance per holder, set once and readable from any thread.
 */
package analytics.common

import android.content.Context
import com.segment.analytics.kotlin.core.Analytics

/**
 * Holds a single-run, app-wide instance of Segment Analytics
 */
class AnalyticsSingleton(private val context: Context) : AnalyticsHolder {

    @Volatile
    private var instance: Analytics? = null

    override fun setInstance(instance: Analytics) {
        // A second call throws IllegalStateException and leaves the first instance in place.
        check(this.instance == null) { "Singleton instance already exists." }
        this.instance = instance
    }

    override fun get() = instance
}
