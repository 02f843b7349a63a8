/*
 * Returns the SearchMenuViewModel class name, used as its key.
 */
package de.draveria.android.dragonfly.ui.search.menu;

public final class SearchMenuViewModelName {
  public static String viewModelName() {
    return "de.draveria.android.dragonfly.ui.search.menu.SearchMenuViewModel";
  }
}
