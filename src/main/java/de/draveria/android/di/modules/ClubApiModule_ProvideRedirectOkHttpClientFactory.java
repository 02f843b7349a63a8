/*
 * Supplies an OkHttpClient from ClubApiModule.createBasicClient(), a different module method from
 * the createClient() used by the basic-client factory. A single factory instance is created by the
 * nested holder on the first create() call.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClubApiModule_ProvideRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideRedirectOkHttpClient();
  }

  public static ClubApiModule_ProvideRedirectOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideRedirectOkHttpClient() {
    OkHttpClient client = ClubApiModule.createBasicClient();
    // Turns a null result from createBasicClient into an exception, so injection never yields a
    // null client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  private static final class InstanceHolder {
    private static final ClubApiModule_ProvideRedirectOkHttpClientFactory INSTANCE = new ClubApiModule_ProvideRedirectOkHttpClientFactory();
  }
}
