/*
 * Dagger-Android injector for AddOnProductListFragment; inject() fills that fragment's injected
 * members.
 */
package app.di2;

import com.callaria.android.product.addonlist.AddOnProductListFragment;

import dagger.android.AndroidInjector;

public interface AddOnProductListFragmentSubcomponent extends AndroidInjector<AddOnProductListFragment> {
}
