/*
 * Event that carries the PurchaseDto of a finished purchase. The final field keeps the constructor
 * argument unchecked, so it may be null.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entity.dto.PurchaseDto;

public class PurchaseCompletedEvent {
    private final PurchaseDto purchase;

    public PurchaseCompletedEvent(PurchaseDto purchase) {
        this.purchase = purchase;
    }

    public PurchaseDto getPurchase() {
        return purchase;
    }
}
