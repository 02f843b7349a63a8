package de.draveria.android.dragonfly.ui.cookie.cookiedetails;

/**
 * Provides the checked key of the cookie details view model.
 */
public final class CookieDetailsViewModelKey {

  public CookieDetailsViewModelKey() {
  }

  /**
   * Recomputed from the class name on every call; nothing is cached here.
   */
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        CookieDetailsViewModelName.getViewModelClassName());
  }
}
