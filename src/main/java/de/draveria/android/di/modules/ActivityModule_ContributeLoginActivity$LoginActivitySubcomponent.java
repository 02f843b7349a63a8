/*
 * Injector for LoginActivity; the nested Factory turns an activity instance into its
 * AndroidInjector.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.login.LoginActivity;

public interface ActivityModule_ContributeLoginActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  public interface Factory extends AndroidInjector.Factory<LoginActivity> {
  }
}
