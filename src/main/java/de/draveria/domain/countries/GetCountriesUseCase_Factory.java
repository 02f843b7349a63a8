/*
 * Supplies GetCountriesUseCase instances to Dagger from a schedulers provider and a country
 * repository provider. Each get() resolves both providers at that moment and passes the results
 * through newInstance to the constructor. No field keeps the built use case.
 */
package de.draveria.domain.countries;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetCountriesUseCase_Factory implements Factory<GetCountriesUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public GetCountriesUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static GetCountriesUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new GetCountriesUseCase_Factory(schedulersProvider, countryRepositoryProvider);
  }

  public static GetCountriesUseCase newInstance(SchedulersProvider schedulersProvider,
      CountryRepository countryRepository) {
    return new GetCountriesUseCase(schedulersProvider, countryRepository);
  }

  /**
   * Resolves schedulers first, then the repository, matching the constructor's parameter order.
   */
  @Override
  public GetCountriesUseCase get() {
    return newInstance(schedulersProvider.get(), countryRepositoryProvider.get());
  }
}
