/*
 * Provides a user agent String computed by ClubAppModule.getUserAgent from the graph's Context.
 */
package de.draveria.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideUserAgentFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideUserAgentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved and getUserAgent runs again on each call, so the string is not
    // cached here.
    return provideUserAgent(contextProvider.get());
  }

  public static ClubAppModule_ProvideUserAgentFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideUserAgentFactory(contextProvider);
  }

  public static String provideUserAgent(Context context) {
    String userAgent = ClubAppModule.getUserAgent(context);
    // Throws a NullPointerException with this message when getUserAgent returns null, so callers
    // always receive a non-null string.
    Preconditions.checkNotNull(userAgent, "Cannot return null from a non-@Nullable @Provides method");
    return userAgent;
  }
}
