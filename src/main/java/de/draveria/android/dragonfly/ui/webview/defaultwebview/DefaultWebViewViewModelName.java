/*
 * Returns the DefaultWebViewViewModel class name, which serves as its view model key.
 */
package de.draveria.android.dragonfly.ui.webview.defaultwebview;

public final class DefaultWebViewViewModelName {
  public static String viewModelName() {
    return "de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewViewModel";
  }
}
