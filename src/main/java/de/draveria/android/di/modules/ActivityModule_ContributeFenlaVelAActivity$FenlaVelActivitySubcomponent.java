package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.shared.view.cookies.FenlaVelActivity;

/**
 * Injector for FenlaVelActivity; its Factory binds the instance to be injected.
 */
public interface ActivityModule_ContributeFenlaVelAActivity$FenlaVelActivitySubcomponent extends AndroidInjector<FenlaVelActivity> {
  public interface Factory extends AndroidInjector.Factory<FenlaVelActivity> {
  }
}
