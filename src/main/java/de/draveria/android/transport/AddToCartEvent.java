/*
 * Event for adding to the cart that may carry the current city; the no-argument constructor leaves
 * the city null, so readers must handle null.
 */
package de.draveria.android.transport;

import android.support.annotation.Nullable;

public class AddToCartEvent {
    @Nullable
    private String mCurrentCity = null;

    public AddToCartEvent() {
    }

    public AddToCartEvent(String city) {
        this.mCurrentCity = city;
    }

    @Nullable
    public String getCurrentCity() {
        return this.mCurrentCity;
    }
}
