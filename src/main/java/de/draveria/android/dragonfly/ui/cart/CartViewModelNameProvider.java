package de.draveria.android.dragonfly.ui.cart;

public final class CartViewModelNameProvider implements Dj.a_2 {
    /**
     * Each call returns CartViewModelName's class-name string.
     */
    public static String init() {
        return lc.d_2.e(CartViewModelName.viewModelClassName());
    }
}
