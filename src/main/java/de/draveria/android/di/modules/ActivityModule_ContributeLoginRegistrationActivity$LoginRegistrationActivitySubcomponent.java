/*
 * Dagger subcomponent contract for LoginRegistrationActivity: the Factory is given the activity,
 * and the resulting injector populates its injected members.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.login.LoginRegistrationActivity;

public interface ActivityModule_ContributeLoginRegistrationActivity$LoginRegistrationActivitySubcomponent extends AndroidInjector<LoginRegistrationActivity> {
  public interface Factory extends AndroidInjector.Factory<LoginRegistrationActivity> {
  }
}
