/*
 * Returns a fixed, fully qualified class name for the wishlist view model.
 */
package de.draveria.android.dragonfly.ui.wishlist;

public final class WishlistViewModelName {
  public static String getClassName() {
    return "de.draveria.android.dragonfly.ui.wishlist.WishlistViewModel";
  }
}
