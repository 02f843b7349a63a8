/*
 * Builds ChangeCountryUseCase objects for Dagger from three Provider fields: a schedulers
 * provider, a user repository and a country handler. create wraps the providers once. Each later
 * get() call pulls one value from every provider and hands them to newInstance, which calls the
 * use case constructor directly.
 */
package de.draveria.domain.countries;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ChangeCountryUseCase_Factory implements Factory<ChangeCountryUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CountryHandler> countryHandlerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public ChangeCountryUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CountryHandler> countryHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.countryHandlerProvider = countryHandlerProvider;
  }

  public static ChangeCountryUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CountryHandler> countryHandlerProvider) {
    return new ChangeCountryUseCase_Factory(schedulersProvider, userRepositoryProvider, countryHandlerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code outside Dagger can build the use case
   * with the same argument order as its constructor.
   */
  public static ChangeCountryUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository, CountryHandler countryHandler) {
    return new ChangeCountryUseCase(schedulersProvider, userRepository, countryHandler);
  }

  @Override
  public ChangeCountryUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get(), countryHandlerProvider.get());
  }
}
