package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.now.CallaRiaFragment;

/**
 * Dagger-android injector for CallaRiaFragment, created per fragment instance by Factory.
 */
public interface FragmentModule_CallaRiaFragment$CallaRiaFragmentSubcomponent extends AndroidInjector<CallaRiaFragment> {
  interface Factory extends AndroidInjector.Factory<CallaRiaFragment> {}
}
