/*
 * Dagger-Android injector for LookListFragment; inject() fills the fragment's injected members.
 */
package app.di2;

import com.callaria.android.looks.list.LookListFragment;

import dagger.android.AndroidInjector;

public interface LookListFragmentSubcomponent extends AndroidInjector<LookListFragment> {
}
