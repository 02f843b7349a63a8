/*
 * Pairs a currency entity with a purchase so that one subscriber receives both together; both
 * fields are public and can be reassigned after construction.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.Purchase;
import de.draveria.android.data.entities.YahooCurrencyEntity;

public class YahooCurrencyEvent {
    public YahooCurrencyEntity yahooCurrencyEntity;
    public Purchase purchase;

    public YahooCurrencyEvent(YahooCurrencyEntity yahooCurrencyEntity,
                              Purchase purchase) {
        this.yahooCurrencyEntity = yahooCurrencyEntity;
        this.purchase = purchase;
    }
}
