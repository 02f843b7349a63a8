/*
 * Records a web view screen view by its URL, together with its screen type.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.ScreenType

data class WebViewScreenViewedEvent(val url: String, val screenType: ScreenType) : AnalyticsEvent
