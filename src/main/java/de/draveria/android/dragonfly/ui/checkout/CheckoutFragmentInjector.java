/*
 * Declares the member-injection call that HiltCheckoutFragment.inject makes on its component.
 */
package de.draveria.android.dragonfly.ui.checkout;

public interface CheckoutFragmentInjector {
    void inject(CheckoutFragment checkoutFragment);
}
