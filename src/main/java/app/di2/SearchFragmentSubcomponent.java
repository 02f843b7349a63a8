/*
 * Dagger-Android injector for SearchFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.main.search.SearchFragment;

import dagger.android.AndroidInjector;

public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
}
