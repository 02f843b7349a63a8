/*
 * Injector for SplashActivity; its nested Factory creates the subcomponent from the activity
 * instance being injected.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.SplashActivity;

public interface ActivityModule_ContributeSplashActivity$SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  public interface Factory extends AndroidInjector.Factory<SplashActivity> {
  }
}
