/*
 * Assigns the given Boolean provider to a SearchMenuFragment's isTablet field.
 */
package de.draveria.android.dragonfly.ui.search.menu;

public final class SearchMenuFragmentInjector {
  public static void injectFlagProvider(SearchMenuFragment instance, javax.inject.Provider<Boolean> flagProvider) {
    instance.isTablet = flagProvider;
  }
}
