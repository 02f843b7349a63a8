/*
 * Dagger-android injector for MainFragment; the nested Factory creates one injector per fragment
 * instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.MainFragment;

public interface FragmentModule_BindMainFragment$MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
  interface Factory extends AndroidInjector.Factory<MainFragment> {}
}
