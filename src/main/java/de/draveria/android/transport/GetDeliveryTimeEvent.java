/*
 * Carries a delivery time as a plain string, neither parsed nor checked.
 */
package de.draveria.android.transport;

public class GetDeliveryTimeEvent {
    private String time;

    public GetDeliveryTimeEvent(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
