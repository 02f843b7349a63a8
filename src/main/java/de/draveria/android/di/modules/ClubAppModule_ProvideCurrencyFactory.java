/*
 * Supplies the currency String: each get() fetches a Context and passes it to
 * ClubAppModule.provideCurrencySymbol, so injected currency values come from that symbol lookup.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideCurrencyFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideCurrencyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvideCurrency(contextProvider.get());
  }

  public static ClubAppModule_ProvideCurrencyFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideCurrencyFactory(contextProvider);
  }

  /**
   * Nothing is cached; every call reaches the module method again with the Context it is given.
   */
  public static String proxyProvideCurrency(Context context) {
    String currency = ClubAppModule.provideCurrencySymbol(context);
    Preconditions.e(currency);
    return currency;
  }
}
