package de.draveria.android.dragonfly.ui.cookie.cookiebanner;

/**
 * Holds the class name of the cookie banner view model.
 */
public final class CookieBannerViewModelName {

  /**
   * A constant literal, so renaming the view model class leaves it unchanged.
   */
  public static String getViewModelClassName() {
    return "de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerViewModel";
  }
}
