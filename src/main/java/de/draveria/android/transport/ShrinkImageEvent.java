package de.draveria.android.transport;

/**
 * Transport class for shrink image event.
 */

public class ShrinkImageEvent {

    /**
     * Carries no data; the event's type alone is the signal.
     */
    public ShrinkImageEvent() {
    }
}
