/*
 * Supplies the search view model key, the SearchViewModelName string checked non-null.
 */
package de.draveria.android.dragonfly.ui.search;

public final class SearchViewModelKeyProvider {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchViewModelName.viewModelName());
  }
}
