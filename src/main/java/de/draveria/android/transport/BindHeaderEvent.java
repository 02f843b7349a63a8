/*
 * Empty marker event; posting an instance is itself the signal, with no payload.
 */
package de.draveria.android.transport;

public class BindHeaderEvent {
}
