package segment

import android.content.Context
import com.segment.analytics.Analytics
import provider.SegmentProvider

/**
 * Keeps the Segment client in memory for the whole app.
 */
class SegmentProviderImpl(private val context: Context) : SegmentProvider {

    @Volatile
    private var analytics: Analytics? = null

    override fun get(): Analytics? = analytics

    override fun setAnalytics(analytics: Analytics) {
        this.analytics = analytics
    }

    override fun reset() {
        analytics = null
    }
}
