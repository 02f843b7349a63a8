/*
 * Supplies the user agent String to Dagger by passing the resolved Context to
 * ClubApiModule.createUserAgent and null-checking the result.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubApiModule_ProvideUserAgentFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubApiModule_ProvideUserAgentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on every get() and createUserAgent runs each time, since this factory
    // caches nothing.
    return provideUserAgent(contextProvider.get());
  }

  public static ClubApiModule_ProvideUserAgentFactory create(Provider<Context> contextProvider) {
    return new ClubApiModule_ProvideUserAgentFactory(contextProvider);
  }

  public static String provideUserAgent(Context context) {
    String userAgent = ClubApiModule.createUserAgent(context);
    // A null user agent is rejected here with an exception instead of being injected as a null
    // String.
    Preconditions.checkNotNullFromProvides(userAgent);
    return userAgent;
  }
}
