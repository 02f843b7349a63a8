package de.draveria.android.dragonfly.ui.wishlist;

/**
 * Holds the services that will be injected into the target class.
 */
public interface WishlistFragmentInjector {
  /**
   * inject() casts the generated component to this type before calling it.
   */
  void injectWishlistFragment(final WishlistFragment wishlistFragment);
}
