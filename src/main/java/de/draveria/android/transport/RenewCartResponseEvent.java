/*
 * Carries the cart info entity from a cart renewal; its own event type lets subscribers tell it
 * apart from other cart info responses.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CartInfoEntity;

public class RenewCartResponseEvent {
    private final CartInfoEntity mCartInfoResponse;

    public RenewCartResponseEvent(CartInfoEntity cartInfoEntity) {
        this.mCartInfoResponse = cartInfoEntity;
    }

    public CartInfoEntity getResponse() {
        return mCartInfoResponse;
    }
}
