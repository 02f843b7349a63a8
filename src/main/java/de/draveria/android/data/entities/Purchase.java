/*
 * Collects a purchase's user, step number, shipping, payment method, coupon, total, tax, cart
 * items and order id; total and tax are kept as strings.
 */
package de.draveria.android.data.entities;

import java.util.List;

public class Purchase {

    public String userId;
    public Integer step;
    public String shipping;
    public String payment_method;
    public String coupon;
    public String total;
    public String tax;
    public List<CartItem> products;
    public String orderId;
}
