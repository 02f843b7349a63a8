/*
 * Dagger factory that builds AppBoyProvider from a Context provider. create wraps the provider,
 * and get resolves the Context and constructs a new AppBoyProvider on each call.
 */
package de.draveria.android.braze;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBoyProvider_Factory implements Factory<AppBoyProvider> {
  private final Provider<Context> contextProvider;

  public AppBoyProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppBoyProvider get() {
    // The Context is resolved on each get call, so every instance receives whatever the provider
    // supplies at that time.
    return newInstance(contextProvider.get());
  }

  public static AppBoyProvider_Factory create(Provider<Context> contextProvider) {
    return new AppBoyProvider_Factory(contextProvider);
  }

  public static AppBoyProvider newInstance(Context context) {
    return new AppBoyProvider(context);
  }
}
