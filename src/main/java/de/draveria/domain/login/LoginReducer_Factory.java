/*
 * Gives Dagger LoginReducer objects through one lazily built, stateless factory. Each get() or
 * newInstance() call constructs a separate reducer, and none is kept.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

public final class LoginReducer_Factory implements Factory<LoginReducer> {
  @Override
  public LoginReducer get() {
    return newInstance();
  }

  public static LoginReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginReducer newInstance() {
    return new LoginReducer();
  }

  private static final class InstanceHolder {
    private static final LoginReducer_Factory INSTANCE = new LoginReducer_Factory();
  }
}
