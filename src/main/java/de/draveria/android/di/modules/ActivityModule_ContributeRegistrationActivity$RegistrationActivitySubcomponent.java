/*
 * Dagger injector for RegistrationActivity; its Factory takes the activity and builds the
 * subcomponent that injects that activity's fields.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.registration.RegistrationActivity;

public interface ActivityModule_ContributeRegistrationActivity$RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
  public interface Factory extends AndroidInjector.Factory<RegistrationActivity> {
  }
}
