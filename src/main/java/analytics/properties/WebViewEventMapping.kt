/*
 * Maps a web view screen event to its properties, adding the URL's path next to the full URL.
 */
package analytics.properties

import analytics.WebViewScreenViewedEvent
import analytics.common.AnalyticsNames.trackingName
import java.net.MalformedURLException
import java.net.URL
import logging.Logger

internal fun WebViewScreenViewedEvent.toWebViewProperties(
    traits: UserTraits?
): WebViewScreenViewedEventProperties {
    // Keeps only the path component, so the query and fragment are dropped. If the URL is
    // malformed, the error is logged and the path is "", and the event is still built.
    val path = try {
        URL(this.url).path
    } catch (e: MalformedURLException) {
        Logger.error(e, "Malformed URL, can't obtain path")
        ""
    }
    return WebViewScreenViewedEventProperties(
        pageName = trackingName(),
        traits = traits,
        url = this.url,
        path = path
    )
}
