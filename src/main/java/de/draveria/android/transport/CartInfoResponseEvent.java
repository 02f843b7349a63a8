/*
 * Immutable holder that passes a cart info response to subscribers; the entity is stored by
 * reference as given, with no null check.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CartInfoEntity;

public class CartInfoResponseEvent {
    private final CartInfoEntity mCartInfoResponse;

    public CartInfoResponseEvent(CartInfoEntity cartInfoEntity) {
        this.mCartInfoResponse = cartInfoEntity;
    }

    public CartInfoEntity getResponse() {
        return mCartInfoResponse;
    }
}
