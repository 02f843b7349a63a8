/*
 * Returns the submenu view model key, the SearchSubmenuViewModelName string checked non-null.
 */
package de.draveria.android.dragonfly.ui.search.submenu;

public final class SearchSubmenuViewModelKeyProvider {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchSubmenuViewModelName.viewModelName());
  }
}
