/*
 * Dagger-Android injector for CategoryTreeFragment; inject() fills the fragment's injected
 * members.
 */
package app.di2;

import com.callaria.android.category.CategoryTreeFragment;

import dagger.android.AndroidInjector;

public interface CategoryTreeFragmentSubcomponent extends AndroidInjector<CategoryTreeFragment> {
}
