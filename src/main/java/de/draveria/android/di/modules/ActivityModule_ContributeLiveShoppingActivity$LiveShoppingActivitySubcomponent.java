/*
 * Declares the subcomponent that injects LiveShoppingActivity; all behavior is inherited from
 * AndroidInjector and its Factory, narrowed to that type.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.bambuser.LiveShoppingActivity;

public interface ActivityModule_ContributeLiveShoppingActivity$LiveShoppingActivitySubcomponent extends AndroidInjector<LiveShoppingActivity> {
  public interface Factory extends AndroidInjector.Factory<LiveShoppingActivity> {
  }
}
