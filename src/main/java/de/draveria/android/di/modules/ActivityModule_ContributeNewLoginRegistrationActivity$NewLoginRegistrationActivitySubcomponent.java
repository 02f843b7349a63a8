/*
 * Declares member injection for NewLoginRegistrationActivity, a separate type from
 * LoginRegistrationActivity; the nested Factory builds the injector for each instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.login.newversion.NewLoginRegistrationActivity;

public interface ActivityModule_ContributeNewLoginRegistrationActivity$NewLoginRegistrationActivitySubcomponent extends AndroidInjector<NewLoginRegistrationActivity> {
  public interface Factory extends AndroidInjector.Factory<NewLoginRegistrationActivity> {
  }
}
