package debug

import okhttp3.OkHttpClient

/**
 * Hooks for attaching network and analytics inspection tools to a client while logging is on.
 * No inspection tool is part of this build, so the client is left as it is.
 */
object NetworkDebugger {

    fun configureNetwork(builder: OkHttpClient.Builder) {
    }

    fun configureAnalytics(builder: OkHttpClient.Builder) {
    }
}
