/*
 * Bridges two JavaScript calls from a magazine page to the event bus: a sale click and a product
 * click each post an event carrying the clicked URL.
 */
package de.draveria.android.domain.web;

import android.webkit.JavascriptInterface;

import de.greenrobot.event.EventBus;
import de.draveria.android.transport.MagazineSaleClickEvent;
import de.draveria.android.transport.ProductClickEvent;

public class DraveriaMagazineInterface {

    @JavascriptInterface
    public void onClickSale(final String url) {
        EventBus.getDefault().post(new MagazineSaleClickEvent(url));
    }

    @JavascriptInterface
    public void onClickProduct(final String url) {
        EventBus.getDefault().post(new ProductClickEvent(url));
    }

}
