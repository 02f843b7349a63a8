/*
 * Dagger-Android injector for HomeFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.main.home.HomeFragment;

import dagger.android.AndroidInjector;

public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
}
