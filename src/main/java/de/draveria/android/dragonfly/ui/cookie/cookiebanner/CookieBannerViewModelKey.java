package de.draveria.android.dragonfly.ui.cookie.cookiebanner;

/**
 * Provides the checked key of the cookie banner view model.
 */
public final class CookieBannerViewModelKey {

  public CookieBannerViewModelKey() {
  }

  /**
   * Recomputed from the class name on every call; nothing is cached here.
   */
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        CookieBannerViewModelName.getViewModelClassName());
  }
}
