/*
 * Declares callbacks for cart updates, emptying, restoration and reservation expiry.
 */
package de.draveria.android.presentation.fragments.callbacks;

public interface CartCallback {

    void onUpdate();

    void onEmptyCart();

    void onRestored(boolean isCartEmpty, boolean isClosed);

    void onReservationExpired();
}
