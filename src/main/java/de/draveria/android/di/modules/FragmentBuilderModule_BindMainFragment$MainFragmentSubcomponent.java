/*
 * A Dagger-Android member injector for MainFragment, whose Factory builds an injector from a given
 * fragment.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.MainFragment;

public interface FragmentBuilderModule_BindMainFragment$MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
  interface Factory extends AndroidInjector.Factory<MainFragment> {}
}
