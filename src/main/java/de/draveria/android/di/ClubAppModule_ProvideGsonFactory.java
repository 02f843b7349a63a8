/*
 * Provides a Gson built by ClubAppModule.createGson and throws if that returns null. With no
 * dependencies, one shared factory instance serves every create() call.
 */
package de.draveria.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubAppModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ClubAppModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    Gson gson = ClubAppModule.createGson();
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideGsonFactory INSTANCE = new ClubAppModule_ProvideGsonFactory();
  }
}
