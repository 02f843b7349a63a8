/*
 * Dagger-Android injector for PlpCategoryFilterSelectionFragment; inject() fills the injected
 * members of that selection fragment.
 */
package app.di2;

import com.callaria.android.product.plp.filter.category.PlpCategoryFilterSelectionFragment;

import dagger.android.AndroidInjector;

public interface PlpCategoryFilterSelectionFragmentSubcomponent extends AndroidInjector<PlpCategoryFilterSelectionFragment> {
}
