/*
 * Returns the SearchViewModel class name, used as its view model key.
 */
package de.draveria.android.dragonfly.ui.search;

public final class SearchViewModelName {
  public static String viewModelName() {
    return "de.draveria.android.dragonfly.ui.search.SearchViewModel";
  }
}
