/*
 * Empty marker event posted as a signal, with no payload.
 */
package de.draveria.android.transport;

public class SliderAllClickedEvent {
}
