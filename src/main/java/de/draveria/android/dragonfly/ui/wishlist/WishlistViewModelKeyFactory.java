package de.draveria.android.dragonfly.ui.wishlist;

import factory.ValueProvider;
import keys.ViewModelKeys;

public final class WishlistViewModelKeyFactory implements ValueProvider {
  /**
   * The key comes from the class name, and get() returns the same value.
   */
  public static String getViewModelKey() {
    return ViewModelKeys.keyFor(WishlistViewModelName.getClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
