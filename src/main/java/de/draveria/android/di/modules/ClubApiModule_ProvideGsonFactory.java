/*
 * Supplies Gson to Dagger from ClubApiModule.createGson() through one shared factory object that
 * the nested holder class creates lazily.
 */
package de.draveria.android.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubApiModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ClubApiModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each get() calls ClubApiModule.createGson() anew; this factory keeps no Gson between calls.
   */
  public static Gson provideGson() {
    Gson gson = ClubApiModule.createGson();
    // A null from createGson stops injection with an exception at this point, so no null Gson is
    // ever returned.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  private static final class InstanceHolder {
    private static final ClubApiModule_ProvideGsonFactory INSTANCE = new ClubApiModule_ProvideGsonFactory();
  }
}
