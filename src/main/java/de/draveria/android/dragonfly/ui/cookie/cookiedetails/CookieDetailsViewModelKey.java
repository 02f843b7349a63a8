package de.draveria.android.dragonfly.ui.cookie.cookiedetails;

/**
 * Provides the checked key of the cookie details view model.
 */
public final class CookieDetailsViewModelKey implements Dj.a_2 {

  public CookieDetailsViewModelKey() {
  }

  /**
   * Recomputed from the class name on every call; nothing is cached here.
   */
  public static String get() {
    return lc.d_2.e(
        CookieDetailsViewModelName.getViewModelClassName());
  }
}
