/*
 * Dagger-android injector for ConfigureHostFragment; the nested Factory creates an injector for
 * each fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.ConfigureHostFragment;

public interface FragmentModule_ConfigureHostFragment$ConfigureHostFragmentSubcomponent extends AndroidInjector<ConfigureHostFragment> {
  interface Factory extends AndroidInjector.Factory<ConfigureHostFragment> {}
}
