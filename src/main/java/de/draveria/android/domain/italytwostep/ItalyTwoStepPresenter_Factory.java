/*
 * Dagger factory for ItalyTwoStepPresenter. Each get() takes a value from both providers and
 * builds a new presenter, so whether the Context and persistence are shared depends on those
 * providers.
 */
package de.draveria.android.domain.italytwostep;

import android.content.Context;

import dagger.internal.Factory;

import de.draveria.android.domain.persistence.RemoteConfigurationPersistence;

import javax.inject.Provider;

public final class ItalyTwoStepPresenter_Factory implements Factory<ItalyTwoStepPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider;

  public ItalyTwoStepPresenter_Factory(Provider<Context> contextProvider, Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider) {

    this.contextProvider = contextProvider;
    this.remoteConfigurationPersistenceProvider = remoteConfigurationPersistenceProvider;

  }

  @Override
  public ItalyTwoStepPresenter get() {
    // Arguments follow the presenter's constructor order: context first, then remote configuration
    // persistence.
    return new ItalyTwoStepPresenter(this.contextProvider.get(), this.remoteConfigurationPersistenceProvider.get());
  }

  /**
   * provider supplies the Context and provider1 the persistence.
   */
  public static Factory<ItalyTwoStepPresenter> create(Provider<Context> provider, Provider<RemoteConfigurationPersistence> provider1) {
    return new ItalyTwoStepPresenter_Factory(provider, provider1);
  }
}
