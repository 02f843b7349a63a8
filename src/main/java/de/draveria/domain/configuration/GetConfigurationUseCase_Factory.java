/*
 * Supplies GetConfigurationUseCase objects for Dagger. Unlike the cart factories, this one holds a
 * provider for ConfigurationRepository alongside the SchedulersProvider provider. get() resolves
 * both and passes them to newInstance, which calls the use case constructor.
 */
package de.draveria.domain.configuration;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetConfigurationUseCase_Factory implements Factory<GetConfigurationUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public GetConfigurationUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetConfigurationUseCase get() {
    // Each call resolves both providers and constructs a new use case, so nothing is cached in the
    // factory.
    return newInstance(schedulersProvider.get(), configurationRepositoryProvider.get());
  }

  public static GetConfigurationUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new GetConfigurationUseCase_Factory(schedulersProvider, configurationRepositoryProvider);
  }

  /**
   * Builds the use case directly when the scheduler source and configuration repository are
   * already available.
   */
  public static GetConfigurationUseCase newInstance(
      SchedulersProvider schedulersProvider, ConfigurationRepository configurationRepository) {
    return new GetConfigurationUseCase(schedulersProvider, configurationRepository);
  }
}
