/*
 * Returns the menu view model key, the SearchMenuViewModelName string checked non-null.
 */
package de.draveria.android.dragonfly.ui.search.menu;

public final class SearchMenuViewModelKeyProvider {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchMenuViewModelName.viewModelName());
  }
}
