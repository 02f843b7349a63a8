/*
 * Builds Retrofit for Dagger from a Context, an OkHttpClient and a Gson. get() resolves the three
 * providers, then provideRetrofit hands them to ClubApiModule.createRetrofit and rejects a null
 * result. create() makes a new factory each time.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClubApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  /**
   * Which OkHttpClient arrives depends on the binding wired into this Provider; several client
   * factories exist, and this file does not pick one.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ClubApiModule_ProvideRetrofitFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved on every call, so each get() produces a separate Retrofit
    // from whatever the providers return then.
    return provideRetrofit(contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ClubApiModule_ProvideRetrofitFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ClubApiModule_ProvideRetrofitFactory(contextProvider, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(Context context, OkHttpClient okHttpClient, Gson gson) {
    Retrofit retrofit = ClubApiModule.createRetrofit(context, okHttpClient, gson);
    // A null from createRetrofit raises an exception here, so callers never receive a null
    // Retrofit.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
