/*
 * Immutable value carrying whether a connection is present, for passing around.
 */
package app.model

class ConnectivityState(val isConnected: Boolean)
