/*
 * Event that reports whether connectivity is present, using a public mutable field.
 */
package de.draveria.android.transport;

public class ConnectivityEvent {
    public boolean connected;

    public ConnectivityEvent(boolean connected) {
        this.connected = connected;
    }
}
