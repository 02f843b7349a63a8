/*
 * Injection entry point for DefaultWebViewFragment, used by HiltDefaultWebViewFragment.injectOnce.
 */
package de.draveria.android.dragonfly.ui.webview.defaultwebview;

public interface DefaultWebViewFragmentComponent {
    void inject(DefaultWebViewFragment defaultWebViewFragment);
}
