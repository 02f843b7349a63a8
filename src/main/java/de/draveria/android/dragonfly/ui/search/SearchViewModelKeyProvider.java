package de.draveria.android.dragonfly.ui.search;

public final class SearchViewModelKeyProvider implements Dj.a_2 {
  /**
   * Key is computed only from the SearchViewModelName string.
   */
  public static String viewModelKey() {
    return lc.d_2.e(SearchViewModelName.viewModelName());
  }
}
