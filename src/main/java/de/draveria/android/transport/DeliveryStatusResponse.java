/*
 * Wraps a delivery status entity for subscribers; the constructor stores it as given, and
 * getResponse returns that same reference.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.DeliveryStatusEntity;

public class DeliveryStatusResponse {

    private DeliveryStatusEntity mDeliveryStatus;

    public DeliveryStatusResponse(DeliveryStatusEntity response) {
        mDeliveryStatus = response;
    }

    public DeliveryStatusEntity getResponse() {
        return mDeliveryStatus;
    }

}
