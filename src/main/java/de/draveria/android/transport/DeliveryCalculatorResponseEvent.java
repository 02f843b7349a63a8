/*
 * Holds a delivery time entity so it can travel as one event object; only the constructor writes
 * the field, so each instance keeps the entity it was created with.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.DeliveryTimeEntity;

/**
 * Provides a simple wrapper for the delivery time response.
 */
public class DeliveryCalculatorResponseEvent {
    private DeliveryTimeEntity mDeliveryTimeEntityResponse;

    public DeliveryCalculatorResponseEvent(DeliveryTimeEntity response) {
        this.mDeliveryTimeEntityResponse = response;
    }

    public DeliveryTimeEntity getResponse() {
        return mDeliveryTimeEntityResponse;
    }
}
