package de.draveria.android.dragonfly.ui.search.menu;

public final class SearchMenuViewModelKeyProvider implements Dj.a_2 {
  public static String viewModelKey() {
    // Key is computed only from the SearchMenuViewModelName string.
    return lc.d_2.e(SearchMenuViewModelName.viewModelName());
  }
}
