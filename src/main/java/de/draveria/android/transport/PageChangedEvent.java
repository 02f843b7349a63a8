/*
 * Event that carries the PurchaseDto for a page change. The final field holds whatever reference
 * was passed in, including null.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entity.dto.PurchaseDto;

public class PageChangedEvent {
    private final PurchaseDto purchase;

    public PageChangedEvent(PurchaseDto purchase) {
        this.purchase = purchase;
    }

    public PurchaseDto getPurchase() {
        return purchase;
    }
}
