/*
 * Dagger-Android injector for PlpFilterSelectionFragment; inject() fills that fragment's injected
 * members.
 */
package app.di2;

import com.callaria.android.product.plp.filter.PlpFilterSelectionFragment;

import dagger.android.AndroidInjector;

public interface PlpFilterSelectionFragmentSubcomponent extends AndroidInjector<PlpFilterSelectionFragment> {
}
