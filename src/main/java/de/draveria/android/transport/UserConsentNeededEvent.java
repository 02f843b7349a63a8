/*
 * Signals that user consent is needed and may carry the base response behind it; the response is
 * marked nullable, so subscribers must handle null.
 */
package de.draveria.android.transport;

import android.support.annotation.Nullable;

import de.draveria.android.data.entities.BaseEntity;

public class UserConsentNeededEvent {
    @Nullable
    private final BaseEntity mResponse;

    public UserConsentNeededEvent(@Nullable BaseEntity response) {
        this.mResponse = response;
    }

    @Nullable
    public BaseEntity getResponse() {
        return mResponse;
    }
}
