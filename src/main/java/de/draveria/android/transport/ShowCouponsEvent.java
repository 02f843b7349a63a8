/*
 * Bundles a coupon list, the cart total and the selected coupon so subscribers can show the
 * coupons.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CustomerCoupon;

import java.util.ArrayList;

public class ShowCouponsEvent {
    private final ArrayList<CustomerCoupon> mCoupons;
    private final String mSelectedCoupon;
    private final Float mCartTotal;

    /**
     * Arguments come in the order list, total, selection; the list is kept by reference and not
     * copied, so later changes to it show through getCoupons.
     */
    public ShowCouponsEvent(ArrayList<CustomerCoupon> coupons,
                            Float cartTotal,
                            String selectedCoupon) {
        mCoupons = coupons;
        mCartTotal = cartTotal;
        mSelectedCoupon = selectedCoupon;
    }

    public ArrayList<CustomerCoupon> getCoupons() {
        return mCoupons;
    }

    public Float getCartTotal() {
        return mCartTotal;
    }

    public String getCoupon() {
        return mSelectedCoupon;
    }
}
