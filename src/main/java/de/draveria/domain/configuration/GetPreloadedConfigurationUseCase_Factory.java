/*
 * Creates GetPreloadedConfigurationUseCase objects for Dagger from providers for the scheduler
 * source and the ConfigurationRepository. It takes the same two dependency types as
 * GetConfigurationUseCase_Factory. get() resolves both on each call and delegates to newInstance,
 * which runs the constructor.
 */
package de.draveria.domain.configuration;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetPreloadedConfigurationUseCase_Factory
    implements Factory<GetPreloadedConfigurationUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public GetPreloadedConfigurationUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetPreloadedConfigurationUseCase get() {
    // Because the constructor runs on every call, each call yields its own use case object, even
    // when the providers hand back shared dependencies.
    return newInstance(schedulersProvider.get(), configurationRepositoryProvider.get());
  }

  public static GetPreloadedConfigurationUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new GetPreloadedConfigurationUseCase_Factory(
        schedulersProvider, configurationRepositoryProvider);
  }

  /**
   * Static path for building the use case from concrete dependencies, without providers or a
   * factory instance.
   */
  public static GetPreloadedConfigurationUseCase newInstance(
      SchedulersProvider schedulersProvider, ConfigurationRepository configurationRepository) {
    return new GetPreloadedConfigurationUseCase(schedulersProvider, configurationRepository);
  }
}
