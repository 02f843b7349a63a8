/*
 * Dagger subcomponent for member injection of TimeMachineActivity, with a Factory typed to that
 * activity and no added methods.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.TimeMachineActivity;

public interface ActivityModule_ContributeTimeMachineActivity$TimeMachineActivitySubcomponent extends AndroidInjector<TimeMachineActivity> {
  public interface Factory extends AndroidInjector.Factory<TimeMachineActivity> {
  }
}
