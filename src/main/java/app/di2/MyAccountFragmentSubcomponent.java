/*
 * Dagger-Android injector for MyAccountFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.menu.MyAccountFragment;

import dagger.android.AndroidInjector;

public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
}
