/*
 * Provides a second OkHttpClient, created by ClubAppModule.createRedirectHttpClient with no
 * injected inputs, so a single holder instance backs every create() call.
 */
package de.draveria.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClubAppModule_ProvideRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Each get() calls createRedirectHttpClient again.
    return provideRedirectOkHttpClient();
  }

  public static ClubAppModule_ProvideRedirectOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideRedirectOkHttpClient() {
    OkHttpClient httpClient = ClubAppModule.createRedirectHttpClient();
    // Fails fast with a NullPointerException when createRedirectHttpClient returns null.
    Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
    return httpClient;
  }

  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideRedirectOkHttpClientFactory INSTANCE = new ClubAppModule_ProvideRedirectOkHttpClientFactory();
  }
}
