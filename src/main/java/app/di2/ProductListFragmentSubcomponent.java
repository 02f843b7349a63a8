/*
 * Dagger-Android injector for ProductListFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.product.plp.ProductListFragment;

import dagger.android.AndroidInjector;

public interface ProductListFragmentSubcomponent extends AndroidInjector<ProductListFragment> {
}
