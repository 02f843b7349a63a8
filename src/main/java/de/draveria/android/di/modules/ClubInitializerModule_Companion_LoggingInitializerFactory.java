/*
 * Supplies the logging AppInitializer by passing a TimberTreePlanter from its provider to
 * ClubInitializerModule.Companion.loggingInitializer(), either through get() on a factory made by
 * create() or through the static provide method.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.logger.TimberTreePlanter;
import de.draveria.shared.initializer.AppInitializer;

import javax.inject.Provider;

public final class ClubInitializerModule_Companion_LoggingInitializerFactory implements Factory<AppInitializer> {
  private final Provider<TimberTreePlanter> timberTreePlanterProvider;

  public ClubInitializerModule_Companion_LoggingInitializerFactory(
      Provider<TimberTreePlanter> timberTreePlanterProvider) {
    this.timberTreePlanterProvider = timberTreePlanterProvider;
  }

  @Override
  public AppInitializer get() {
    // The planter is fetched from the provider on each call, and the module method is then called
    // again.
    return provideLoggingInitializer(timberTreePlanterProvider.get());
  }

  public static ClubInitializerModule_Companion_LoggingInitializerFactory create(
      Provider<TimberTreePlanter> timberTreePlanterProvider) {
    return new ClubInitializerModule_Companion_LoggingInitializerFactory(timberTreePlanterProvider);
  }

  public static AppInitializer provideLoggingInitializer(TimberTreePlanter timberTreePlanter) {
    // A null module result fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ClubInitializerModule.Companion.loggingInitializer(timberTreePlanter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
