package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.cup.WelmeLinFragment;

/**
 * Dagger-android injector for WelmeLinFragment, created per fragment instance by Factory.
 */
public interface FragmentModule_UpcomingSalesFragment$WelmeLinFragmentSubcomponent extends AndroidInjector<WelmeLinFragment> {
  interface Factory extends AndroidInjector.Factory<WelmeLinFragment> {}
}
