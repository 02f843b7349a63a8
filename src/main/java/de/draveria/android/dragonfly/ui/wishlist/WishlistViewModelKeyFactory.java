/*
 * Supplies the wishlist view model's class name as a key; get delegates to the static method,
 * which checks the name is non-null.
 */
package de.draveria.android.dragonfly.ui.wishlist;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class WishlistViewModelKeyFactory implements Provider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(WishlistViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
