package de.draveria.android.dragonfly.ui.search.submenu;

public final class SearchSubmenuViewModelKeyProvider implements Dj.a_2 {
  public static String viewModelKey() {
    // Key is computed only from the SearchSubmenuViewModelName string.
    return lc.d_2.e(SearchSubmenuViewModelName.viewModelName());
  }
}
