/*
 * Pairs a logout response with the customer id it concerns, so subscribers know which customer the
 * response belongs to; both values are fixed at construction.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.BaseEntity;

public class LogoutResponseEvent {
    private final BaseEntity mBaseEntity;
    private final String mCustomerId;

    public LogoutResponseEvent(BaseEntity response, String customerId) {
        this.mBaseEntity = response;
        this.mCustomerId = customerId;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public BaseEntity getResponse() {
        return mBaseEntity;
    }
}
