/*
 * Declares the dagger.android injector for ConfigureHostFragment; its nested Factory creates one
 * injector per fragment instance.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.ConfigureHostFragment;

public interface FragmentModule_ConfigureHostFragment$ConfigureHostFragmentSubcomponent extends AndroidInjector<ConfigureHostFragment>{
  interface Factory extends AndroidInjector.Factory<ConfigureHostFragment> {}
}
