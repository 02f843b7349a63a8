/*
 * Returns the SearchSubmenuViewModel class name, used as its view model key.
 */
package de.draveria.android.dragonfly.ui.search.submenu;

public final class SearchSubmenuViewModelName {
  public static String viewModelName() {
    return "de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuViewModel";
  }
}
