/*
 * Dagger Factory for FenlaVelReducer. Construction takes no arguments, so create() returns one
 * lazily built holder instance and get() builds a new reducer each call.
 */
package de.draveria.shared.domain.tracking;

import dagger.internal.Factory;

public final class FenlaVelReducer_Factory implements Factory<FenlaVelReducer> {
  @Override
  public FenlaVelReducer get() {
    return newInstance();
  }

  public static FenlaVelReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FenlaVelReducer newInstance() {
    return new FenlaVelReducer();
  }

  private static final class InstanceHolder {
    private static final FenlaVelReducer_Factory INSTANCE = new FenlaVelReducer_Factory();
  }
}
