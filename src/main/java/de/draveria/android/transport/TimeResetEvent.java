/*
 * Empty marker event; its type alone signals the time reset.
 */
package de.draveria.android.transport;

public class TimeResetEvent {
}
