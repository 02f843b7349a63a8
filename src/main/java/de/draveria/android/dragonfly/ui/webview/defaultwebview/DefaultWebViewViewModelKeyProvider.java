package de.draveria.android.dragonfly.ui.webview.defaultwebview;

public final class DefaultWebViewViewModelKeyProvider implements Dj.a_2 {
  public static String viewModelKey() {
    // Key is computed only from the DefaultWebViewViewModelName string.
    return lc.d_2.e(DefaultWebViewViewModelName.viewModelName());
  }
}
