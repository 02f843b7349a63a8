/*
 * Factory for a dependency-free TimberTreePlanterImpl: create returns one shared factory instance,
 * while get and newInstance build a new planter each call.
 */
package de.draveria.android.logger;

import dagger.internal.Factory;

public final class TimberTreePlanterImpl_Factory implements Factory<TimberTreePlanterImpl> {
  @Override
  public TimberTreePlanterImpl get() {
    return newInstance();
  }

  public static TimberTreePlanterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimberTreePlanterImpl newInstance() {
    return new TimberTreePlanterImpl();
  }

  /**
   * The holder class is initialised on first use, so INSTANCE is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final TimberTreePlanterImpl_Factory INSTANCE = new TimberTreePlanterImpl_Factory();
  }
}
