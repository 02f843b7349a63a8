/*
 * Supplies the String from ClubAppModule.getUserToken, computed against the graph's Context, as an
 * injectable value.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideUserTokenFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideUserTokenFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved and getUserToken is re-evaluated on each call, so this factory
    // caches no token.
    return provideUserToken(contextProvider.get());
  }

  public static ClubAppModule_ProvideUserTokenFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideUserTokenFactory(contextProvider);
  }

  public static String provideUserToken(Context context) {
    String userToken = ClubAppModule.getUserToken(context);
    // A null from getUserToken throws a NullPointerException with this message instead of
    // injecting null.
    Preconditions.checkNotNull(userToken, "Cannot return null from a non-@Nullable @Provides method");
    return userToken;
  }
}
