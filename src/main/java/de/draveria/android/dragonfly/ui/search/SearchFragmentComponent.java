/*
 * Member-injection entry point for SearchFragment, called from HiltSearchFragment.injectOnce.
 */
package de.draveria.android.dragonfly.ui.search;

public interface SearchFragmentComponent {
    void inject(final SearchFragment searchFragment);
}
