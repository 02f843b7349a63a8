package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.cup.WelmeLinFragment;

/**
 * Lets dagger.android inject dependencies into each WelmeLinFragment instance.
 */
public interface FragmentModule_UpcomingSalesFragment$WelmeLinFragmentSubcomponent extends AndroidInjector<WelmeLinFragment>{
  interface Factory extends AndroidInjector.Factory<WelmeLinFragment> {}
}
