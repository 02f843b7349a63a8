/*
 * Builds GetSelectedCountryUseCase objects for Dagger from a schedulers provider and a country
 * repository provider, and each get() call builds a fresh use case through newInstance. It needs
 * the same two dependencies as GetCountriesUseCase_Factory, but each factory keeps its own
 * provider references.
 */
package de.draveria.domain.countries;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetSelectedCountryUseCase_Factory implements Factory<GetSelectedCountryUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Keeps the providers unresolved, so a provider that fails only shows this when get() is called.
   */
  public GetSelectedCountryUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static GetSelectedCountryUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new GetSelectedCountryUseCase_Factory(schedulersProvider, countryRepositoryProvider);
  }

  public static GetSelectedCountryUseCase newInstance(SchedulersProvider schedulersProvider,
      CountryRepository countryRepository) {
    return new GetSelectedCountryUseCase(schedulersProvider, countryRepository);
  }

  @Override
  public GetSelectedCountryUseCase get() {
    return newInstance(schedulersProvider.get(), countryRepositoryProvider.get());
  }
}
