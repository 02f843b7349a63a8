/*
 * Dagger-Android injector for MainFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.main.MainFragment;

import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
}
