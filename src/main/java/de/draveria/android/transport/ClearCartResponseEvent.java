/*
 * Carries the cart info entity returned after clearing the cart; other cart events share this
 * entity type, so the event class tells them apart.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CartInfoEntity;

public class ClearCartResponseEvent {
    private final CartInfoEntity mClearResponse;

    public ClearCartResponseEvent(CartInfoEntity response) {
        this.mClearResponse = response;
    }

    public CartInfoEntity getResponse() {
        return mClearResponse;
    }
}
