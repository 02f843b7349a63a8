/*
 * Injection entry point for SearchSubmenuFragment, called by HiltSearchSubmenuFragment.injectOnce.
 */
package de.draveria.android.dragonfly.ui.search.submenu;

public interface SearchSubmenuFragmentComponent {
    void inject(final SearchSubmenuFragment searchSubmenuFragment);
}
