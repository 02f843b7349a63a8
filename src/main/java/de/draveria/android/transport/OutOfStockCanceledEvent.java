package de.draveria.android.transport;

/**
 * Transport class for OOS canceled event.
 */

public class OutOfStockCanceledEvent {

    /**
     * Carries no data; the event's type alone is the signal.
     */
    public OutOfStockCanceledEvent() {
    }
}
