/*
 * Injection entry point for SearchMenuFragment, used once by HiltSearchMenuFragment.injectOnce.
 */
package de.draveria.android.dragonfly.ui.search.menu;

public interface SearchMenuFragmentComponent {
    void inject(final SearchMenuFragment searchMenuFragment);
}
