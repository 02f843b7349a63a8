/*
 * Dagger-Android injector for SearchSuggestionsFragment; inject() fills the fragment's injected
 * members.
 */
package app.di2;

import com.callaria.android.search.SearchSuggestionsFragment;

import dagger.android.AndroidInjector;

public interface SearchSuggestionsFragmentSubcomponent extends AndroidInjector<SearchSuggestionsFragment> {
}
