/*
 * Holds one connectivity change: whether a connection is present.
 */
package app.connectivity

data class ConnectivityEvent(val isConnected: Boolean)
