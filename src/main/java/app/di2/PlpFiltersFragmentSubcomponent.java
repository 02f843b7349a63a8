/*
 * Dagger-Android injector for PlpFiltersFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.product.plp.filter.PlpFiltersFragment;

import dagger.android.AndroidInjector;

public interface PlpFiltersFragmentSubcomponent extends AndroidInjector<PlpFiltersFragment> {
}
