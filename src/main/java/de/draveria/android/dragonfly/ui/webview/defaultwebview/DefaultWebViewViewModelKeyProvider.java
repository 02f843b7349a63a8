/*
 * Supplies the web view model key, the DefaultWebViewViewModelName string after a non-null check.
 */
package de.draveria.android.dragonfly.ui.webview.defaultwebview;

public final class DefaultWebViewViewModelKeyProvider {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DefaultWebViewViewModelName.viewModelName());
  }
}
