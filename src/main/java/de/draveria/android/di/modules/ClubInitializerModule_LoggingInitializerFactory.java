/*
 * Supplies the logging AppInitializer: get() fetches a TimberTreePlanter from its provider and
 * passes it to the module object's loggingInitializer method.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.logger.TimberTreePlanter;
import de.draveria.shared.initializer.AppInitializer;

import javax.inject.Provider;

public final class ClubInitializerModule_LoggingInitializerFactory implements Factory<AppInitializer> {
  private final ClubInitializerModule module;

  /**
   * The planter is the single dependency of the logging initializer and is fetched only when get()
   * runs, not when the factory is built.
   */
  private final Provider<TimberTreePlanter> timberTreePlanterProvider;

  public ClubInitializerModule_LoggingInitializerFactory(ClubInitializerModule module,
      Provider<TimberTreePlanter> timberTreePlanterProvider) {
    this.module = module;
    this.timberTreePlanterProvider = timberTreePlanterProvider;
  }

  @Override
  public AppInitializer get() {
    return proxyLoggingInitializer(module, timberTreePlanterProvider.get());
  }

  public static ClubInitializerModule_LoggingInitializerFactory create(ClubInitializerModule module,
      Provider<TimberTreePlanter> timberTreePlanterProvider) {
    return new ClubInitializerModule_LoggingInitializerFactory(module, timberTreePlanterProvider);
  }

  /**
   * Takes the module as its first argument because loggingInitializer is an instance method;
   * callers already holding a planter can use this form directly, without a Provider.
   */
  public static AppInitializer proxyLoggingInitializer(ClubInitializerModule instance,
      TimberTreePlanter timberTreePlanter) {
    AppInitializer initializer = instance.loggingInitializer(timberTreePlanter);
    Preconditions.e(initializer);
    return initializer;
  }
}
