package de.draveria.android.dragonfly.ui.cookie.cookiedetails;

/**
 * Injects the dependencies of a CookieDetailsFragment.
 */
public interface CookieDetailsFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the base class's injected flag.
   */
  void injectCookieDetailsFragment(CookieDetailsFragment fragment);
}
