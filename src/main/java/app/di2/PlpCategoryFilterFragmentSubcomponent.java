/*
 * Dagger-Android injector for PlpCategoryFilterFragment; inject() fills that fragment's injected
 * members.
 */
package app.di2;

import com.callaria.android.product.plp.filter.category.PlpCategoryFilterFragment;

import dagger.android.AndroidInjector;

public interface PlpCategoryFilterFragmentSubcomponent extends AndroidInjector<PlpCategoryFilterFragment> {
}
