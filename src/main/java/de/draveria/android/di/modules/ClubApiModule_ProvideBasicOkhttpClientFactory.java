/*
 * Provides an OkHttpClient built by ClubApiModule.createClient() through one shared,
 * dependency-free factory; each get() asks the module for a client again.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClubApiModule_ProvideBasicOkhttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideBasicOkhttpClient();
  }

  public static ClubApiModule_ProvideBasicOkhttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideBasicOkhttpClient() {
    // checkNotNullFromProvides throws if the module method returns null, so injection fails here
    // instead of handing a null client onward.
    OkHttpClient client = ClubApiModule.createClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  private static final class InstanceHolder {
    private static final ClubApiModule_ProvideBasicOkhttpClientFactory INSTANCE = new ClubApiModule_ProvideBasicOkhttpClientFactory();
  }
}
