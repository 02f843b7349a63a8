package de.draveria.android.dragonfly.ui.cookie.cookiedetails;

/**
 * Holds the class name of the cookie details view model.
 */
public final class CookieDetailsViewModelName {

  /**
   * A constant literal, so renaming the view model class leaves it unchanged.
   */
  public static String getViewModelClassName() {
    return "de.draveria.android.dragonfly.ui.cookie.cookiedetails.CookieDetailsViewModel";
  }
}
