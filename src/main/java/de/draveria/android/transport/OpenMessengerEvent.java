/*
 * Event that wraps one message string, set in the constructor and read through getMessage().
 */
package de.draveria.android.transport;

public class OpenMessengerEvent {
    private String message;

    public OpenMessengerEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
