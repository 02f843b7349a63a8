/*
 * Dagger factory for BrazeLoggerOptIn. It holds providers for Braze, Context, a String and a
 * Boolean; get resolves only the Context and passes the other three as providers, so the logger
 * reads them when it needs them.
 */
package de.draveria.android.braze.logger;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeLoggerOptIn_Factory implements Factory<BrazeLoggerOptIn> {
  private final Provider<Braze> appboyProvider;

  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  private final Provider<Boolean> booleanProvider;

  public BrazeLoggerOptIn_Factory(
      Provider<Braze> appboyProvider,
      Provider<Context> contextProvider,
      Provider<String> stringProvider,
      Provider<Boolean> booleanProvider) {
    this.appboyProvider = appboyProvider;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public BrazeLoggerOptIn get() {
    // Only contextProvider is called here; the Braze, String and Boolean providers pass through
    // unresolved, which defers creating or reading them until the logger uses them.
    return newInstance(
        appboyProvider, contextProvider.get(), stringProvider, booleanProvider);
  }

  public static BrazeLoggerOptIn_Factory create(
      Provider<Braze> appboyProvider,
      Provider<Context> contextProvider,
      Provider<String> stringProvider,
      Provider<Boolean> booleanProvider) {
    return new BrazeLoggerOptIn_Factory(appboyProvider, contextProvider, stringProvider, booleanProvider);
  }

  /**
   * The parameter names show the String provider feeding userIdProvider and the Boolean provider
   * feeding isDebugffsModeProvider; argument order must match the BrazeLoggerOptIn constructor.
   */
  public static BrazeLoggerOptIn newInstance(Provider<Braze> appboyProvider, Context context,
      Provider<String> userIdProvider, Provider<Boolean> isDebugffsModeProvider) {
    return new BrazeLoggerOptIn(appboyProvider, context, userIdProvider, isDebugffsModeProvider);
  }
}
