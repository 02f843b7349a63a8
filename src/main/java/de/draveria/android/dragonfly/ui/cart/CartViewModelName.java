/*
 * Returns the fully qualified CartViewModel class name as a fixed literal.
 */
package de.draveria.android.dragonfly.ui.cart;

public final class CartViewModelName {
    public static String viewModelClassName() {
        return "de.draveria.android.dragonfly.ui.cart.CartViewModel";
    }
}
