/*
 * Hands LoginRegistrationReducer objects to Dagger through a single shared factory instance. The
 * factory holds no state, so get() and newInstance() both construct a new reducer each time they
 * are called.
 */
package de.draveria.domain.identity;

import dagger.internal.Factory;

public final class LoginRegistrationReducer_Factory implements Factory<LoginRegistrationReducer> {
  @Override
  public LoginRegistrationReducer get() {
    return newInstance();
  }

  public static LoginRegistrationReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginRegistrationReducer newInstance() {
    return new LoginRegistrationReducer();
  }

  private static final class InstanceHolder {
    private static final LoginRegistrationReducer_Factory INSTANCE = new LoginRegistrationReducer_Factory();
  }
}
