/*
 * Dagger-Android injector for WishlistFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.web.wishlist.WishlistFragment;

import dagger.android.AndroidInjector;

public interface WishlistFragmentSubcomponent extends AndroidInjector<WishlistFragment> {
}
