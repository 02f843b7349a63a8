/*
 * Assembles a Retrofit instance from three graph inputs, a Context, an OkHttpClient and a Gson,
 * all forwarded to ClubAppModule.createRetrofit. The OkHttpClient and Gson come from whichever
 * bindings the component wires into these providers, so this factory is where the HTTP client and
 * the JSON setup meet.
 */
package de.draveria.android.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClubAppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ClubAppModule_ProvideRetrofitFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in the order Context, OkHttpClient, Gson on every call. Resolving the
    // OkHttpClient may in turn run that client's own factory.
    return provideRetrofit(contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ClubAppModule_ProvideRetrofitFactory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ClubAppModule_ProvideRetrofitFactory(contextProvider, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(Context context, OkHttpClient okHttpClient, Gson gson) {
    Retrofit retrofit = ClubAppModule.createRetrofit(context, okHttpClient, gson);
    // A null Retrofit from createRetrofit throws a NullPointerException here.
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
