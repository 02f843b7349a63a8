/*
 * Declares the injector for TimerActivity; the Factory produces it from a given activity instance
 * and adds nothing.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.activities.TimerActivity;

public interface ActivityModule_ContributeTimerActivity$TimerActivitySubcomponent extends AndroidInjector<TimerActivity> {
  public interface Factory extends AndroidInjector.Factory<TimerActivity> {
  }
}
