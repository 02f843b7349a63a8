/*
 * Carries the base response received when consent is confirmed; it is stored in a final field and
 * returned unchanged.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.BaseEntity;

public class ConsentConfirmedEvent {
    private final BaseEntity mResponse;

    public ConsentConfirmedEvent(BaseEntity mResponse) {
        this.mResponse = mResponse;
    }

    public BaseEntity getResponse() {
        return this.mResponse;
    }
}
