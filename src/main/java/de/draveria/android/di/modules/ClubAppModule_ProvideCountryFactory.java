/*
 * Supplies the country String by fetching a Context on each get() and passing it to
 * ClubAppModule.provideSelectedShop.
 */
package de.draveria.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideCountryFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideCountryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvideCountry(contextProvider.get());
  }

  public static ClubAppModule_ProvideCountryFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideCountryFactory(contextProvider);
  }

  /**
   * The result is whatever provideSelectedShop yields for the given Context; no mapping or default
   * is applied here.
   */
  public static String proxyProvideCountry(Context context) {
    String country = ClubAppModule.provideSelectedShop(context);
    Preconditions.e(country);
    return country;
  }
}
