/*
 * Event that carries a reason string, fixed at construction through a final field.
 */
package de.draveria.android.transport;

public class SessionLossEvent {
    private final String reason;

    public SessionLossEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
