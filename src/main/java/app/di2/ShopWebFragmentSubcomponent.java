/*
 * Dagger-Android injector for ShopWebFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.web.ShopWebFragment;

import dagger.android.AndroidInjector;

public interface ShopWebFragmentSubcomponent extends AndroidInjector<ShopWebFragment> {
}
