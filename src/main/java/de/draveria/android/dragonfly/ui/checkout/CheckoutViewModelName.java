/*
 * Returns the fully qualified CheckoutViewModel class name as a fixed literal.
 */
package de.draveria.android.dragonfly.ui.checkout;

public final class CheckoutViewModelName {
    public static String viewModelClassName() {
        return "de.draveria.android.dragonfly.ui.checkout.CheckoutViewModel";
    }
}
