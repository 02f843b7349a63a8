package de.draveria.android.transport;

/**
 * Transport class for close PDP overlay event.
 */

public class ClosePDPOverlayEvent {

    /**
     * Carries no data; the event's type alone is the signal.
     */
    public ClosePDPOverlayEvent() {
    }
}
