/*
 * Sets a SearchSubmenuFragment's isTablet field to the given Boolean provider, unchanged.
 */
package de.draveria.android.dragonfly.ui.search.submenu;

public final class SearchSubmenuFragmentInjector {
  public static void injectFlagProvider(SearchSubmenuFragment instance,
      javax.inject.Provider<Boolean> flagProvider) {
    instance.isTablet = flagProvider;
  }
}
