package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.cup.WelmeLinFragment;

/**
 * Member injector for WelmeLinFragment, which Factory creates for each fragment instance.
 */
public interface FragmentBuilderModule_UpcomingSalesFragment$WelmeLinFragmentSubcomponent extends AndroidInjector<WelmeLinFragment> {
  interface Factory extends AndroidInjector.Factory<WelmeLinFragment> {}
}
