/*
 * Declares the subcomponent that injects ResetPasswordActivity; the Factory is typed to that
 * activity and inherits its single create method unchanged.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.login.resetPassword.ResetPasswordActivity;

public interface ActivityModule_ContributeResetPasswordActivity$ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
  public interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {
  }
}
