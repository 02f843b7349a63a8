/*
 * Subcomponent injecting MainActivity; its Factory, typed to MainActivity, creates the injector
 * from the activity instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.MainActivity;

public interface ActivityModule_ContributeMainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  public interface Factory extends AndroidInjector.Factory<MainActivity> {
  }
}
