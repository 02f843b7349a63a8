/*
 * Dagger-Android injector whose inject() fills the injected members of PlpBrandsFilterFragment.
 */
package app.di2;

import com.callaria.android.product.plp.filter.PlpBrandsFilterFragment;

import dagger.android.AndroidInjector;

public interface PlpBrandFilterFragmentSubcomponent extends AndroidInjector<PlpBrandsFilterFragment> {
}
