package de.draveria.android.transport;

import de.draveria.android.data.entities.CheckOutUrlEntity;

/**
 * Provides a simple wrapper for the get checkout service response calls.
 */
public class CheckoutUrlResponseEvent {
    /**
     * Final and set once in the constructor, so the event cannot be repointed after construction.
     */
    private final CheckOutUrlEntity mCheckoutUrlResponse;

    public CheckoutUrlResponseEvent(CheckOutUrlEntity response) {
        this.mCheckoutUrlResponse = response;
    }

    public CheckOutUrlEntity getResponse() {
        return mCheckoutUrlResponse;
    }
}
