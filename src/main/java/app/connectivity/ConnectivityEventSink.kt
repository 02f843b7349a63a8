/*
 * Receives connectivity changes from callers as a plain connected flag.
 */
package app.connectivity

interface ConnectivityEventSink {
    fun onConnectivityChanged(connected: Boolean)
}
