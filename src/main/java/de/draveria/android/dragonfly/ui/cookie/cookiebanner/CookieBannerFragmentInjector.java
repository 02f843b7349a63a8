package de.draveria.android.dragonfly.ui.cookie.cookiebanner;

/**
 * Injects the dependencies of a CookieBannerFragment.
 */
public interface CookieBannerFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the base class's injected flag.
   */
  void injectCookieBannerFragment(CookieBannerFragment fragment);
}
