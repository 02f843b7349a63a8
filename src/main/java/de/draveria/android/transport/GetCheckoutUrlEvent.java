/*
 * Both values are fixed at construction in final fields, so a subscriber reads the cart and URL
 * exactly as they were paired when the event was created.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.Cart;

/**
 * Container for a cart and its checkout URL.
 */
public class GetCheckoutUrlEvent {
    private final Cart mCart;
    private final String mCheckoutUrl;

    public GetCheckoutUrlEvent(Cart cart, String url) {
        mCart = cart;
        mCheckoutUrl = url;
    }

    public Cart getCart() {
        return mCart;
    }

    public String getCheckoutUrl() {
        return mCheckoutUrl;
    }
}
