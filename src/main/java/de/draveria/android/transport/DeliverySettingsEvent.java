/*
 * Carries a city with a boxed delivery status; because the status is a Boolean, it may be null and
 * must be checked before unboxing.
 */
package de.draveria.android.transport;

public class DeliverySettingsEvent {
    private String city;
    private Boolean deliveryStatus;

    public DeliverySettingsEvent(String city, Boolean status) {
        this.city = city;
        this.deliveryStatus = status;
    }

    public Boolean getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getCity() {
        return city;
    }

}
