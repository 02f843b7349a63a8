/*
 * Dagger-Android injector for ProductDetailsFragment; inject() fills the fragment's injected
 * members.
 */
package app.di2;

import com.callaria.android.product.pdp.ProductDetailsFragment;

import dagger.android.AndroidInjector;

public interface ProductDetailsFragmentSubcomponent extends AndroidInjector<ProductDetailsFragment> {
}
