/*
 * A Dagger-Android injector for ConfigureHostFragment, created per fragment instance through the
 * nested Factory interface.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.ConfigureHostFragment;

public interface FragmentBuilderModule_ConfigureHostFragment$ConfigureHostFragmentSubcomponent extends AndroidInjector<ConfigureHostFragment> {
  interface Factory extends AndroidInjector.Factory<ConfigureHostFragment> {}
}
