/*
 * Provides ResetPasswordReducer objects for Dagger: create() returns one shared factory, and get()
 * delegates to newInstance(), so two get() calls yield two distinct reducers.
 */
package de.draveria.domain.identity.reset;

import dagger.internal.Factory;

public final class ResetPasswordReducer_Factory implements Factory<ResetPasswordReducer> {
  @Override
  public ResetPasswordReducer get() {
    return newInstance();
  }

  public static ResetPasswordReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPasswordReducer newInstance() {
    return new ResetPasswordReducer();
  }

  /**
   * The nested holder class delays building INSTANCE until create() first reads it, and JVM class
   * initialization runs that step once.
   */
  private static final class InstanceHolder {
    private static final ResetPasswordReducer_Factory INSTANCE = new ResetPasswordReducer_Factory();
  }
}
