/*
 * Wraps CartViewModelName's constant in a not-null check that can't fail on a literal.
 */
package de.draveria.android.dragonfly.ui.cart;

public final class CartViewModelNameProvider {
    public static String init() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CartViewModelName.viewModelClassName());
    }
}
