package de.draveria.android.dragonfly.ui.checkout;

public final class CheckoutViewModelNameProvider implements Dj.a_2 {
    /**
     * Each call returns CheckoutViewModelName's class-name string.
     */
    public static String init() {
        return lc.d_2.e(CheckoutViewModelName.viewModelClassName());
    }
}
