/*
 * Dagger factory for CountryHandler. Each get() call asks the provider for a Context and builds a
 * new CountryHandler from it.
 */
package de.draveria.android.domain.deeplinking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryHandler_Factory implements Factory<CountryHandler> {
  private final Provider<Context> contextProvider;

  public CountryHandler_Factory(Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;

  }

  @Override
  public CountryHandler get() {
    return new CountryHandler(this.contextProvider.get());
  }

  public static Factory<CountryHandler> create(Provider<Context> provider) {
    return new CountryHandler_Factory(provider);
  }
}
