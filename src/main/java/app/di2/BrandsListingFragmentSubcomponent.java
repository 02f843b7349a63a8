/*
 * Dagger-Android injector whose inject() fills the injected members of BrandListingFragment.
 */
package app.di2;

import com.callaria.android.brand.BrandListingFragment;

import dagger.android.AndroidInjector;

public interface BrandsListingFragmentSubcomponent extends AndroidInjector<BrandListingFragment> {
}
