/*
 * Dagger factory for BrazeLoggerOptOut. It mirrors the opt-in factory without the Boolean
 * provider: get resolves the Context and passes the Braze and String providers through unresolved.
 */
package de.draveria.android.braze.logger;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeLoggerOptOut_Factory implements Factory<BrazeLoggerOptOut> {
  private final Provider<Braze> appboyProvider;

  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  public BrazeLoggerOptOut_Factory(
      Provider<Braze> appboyProvider,
      Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.appboyProvider = appboyProvider;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BrazeLoggerOptOut get() {
    // Braze and the user id stay wrapped in their providers, so each is read only when the opt-out
    // logger asks for it, not when the factory builds it.
    return newInstance(appboyProvider, contextProvider.get(), stringProvider);
  }

  public static BrazeLoggerOptOut_Factory create(
      Provider<Braze> appboyProvider,
      Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    return new BrazeLoggerOptOut_Factory(appboyProvider, contextProvider, stringProvider);
  }

  /**
   * The String provider becomes the logger's userIdProvider; swapping arguments would not fail to
   * compile if the constructor types matched.
   */
  public static BrazeLoggerOptOut newInstance(Provider<Braze> appboyProvider, Context context,
      Provider<String> userIdProvider) {
    return new BrazeLoggerOptOut(appboyProvider, context, userIdProvider);
  }
}
