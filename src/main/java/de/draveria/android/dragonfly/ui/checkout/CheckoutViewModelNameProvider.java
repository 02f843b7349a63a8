/*
 * Wraps CheckoutViewModelName's constant in a not-null check, which can't fail on a literal.
 */
package de.draveria.android.dragonfly.ui.checkout;

public final class CheckoutViewModelNameProvider {
    public static String init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CheckoutViewModelName.viewModelClassName());
    }
}
