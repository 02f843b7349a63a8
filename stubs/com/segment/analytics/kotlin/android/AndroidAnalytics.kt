// Stand-in for com.segment.analytics.kotlin:android, which no registry here serves: only its
// Analytics(writeKey, context, configs) factory, the one member the app calls. It builds the served
// core Analytics on the application context. Segment's servers can't be had, so no Segment
// destination is added and every connection to them (settings, upload) is refused; events still
// pass through the instance's plugins.
package com.segment.analytics.kotlin.android

import android.content.Context
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.RequestFactory
import java.io.IOException
import java.net.HttpURLConnection

fun Analytics(writeKey: String, context: Context, configs: Configuration.() -> Unit): Analytics {
    val configuration = Configuration(
        writeKey = writeKey,
        application = context,
        autoAddSegmentDestination = false,
        requestFactory = object : RequestFactory() {
            override fun openConnection(url: String): HttpURLConnection =
                throw IOException("Segment is not reachable here: $url")
        },
    )
    configuration.configs()
    return Analytics(configuration)
}
