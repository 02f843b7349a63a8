/*
 * Declares the member-injection call that HiltCartFragment.inject makes on its component.
 */
package de.draveria.android.dragonfly.ui.cart;

public interface CartFragmentInjector {
    void inject(CartFragment cartFragment);
}
