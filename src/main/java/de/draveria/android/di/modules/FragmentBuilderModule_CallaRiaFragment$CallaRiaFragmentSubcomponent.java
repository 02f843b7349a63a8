package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.draveria.now.CallaRiaFragment;

/**
 * Member injector for CallaRiaFragment, which Factory creates for each fragment instance.
 */
public interface FragmentBuilderModule_CallaRiaFragment$CallaRiaFragmentSubcomponent extends AndroidInjector<CallaRiaFragment> {
  interface Factory extends AndroidInjector.Factory<CallaRiaFragment> {}
}
