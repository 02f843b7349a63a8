/*
 * Passes a cart response entity to subscribers in a final field and returns the same reference it
 * was given.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CartEntity;

public class GetCartResponseEvent {

    private final CartEntity mCartResponse;

    public GetCartResponseEvent(CartEntity response) {
        this.mCartResponse = response;
    }

    public CartEntity getResponse() {
        return mCartResponse;
    }
}
