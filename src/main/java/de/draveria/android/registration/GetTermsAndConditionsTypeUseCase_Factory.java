/*
 * Builds GetTermsAndConditionsTypeUseCase objects for dependency injection. The factory holds two
 * providers. Each get() asks both providers for a value and hands the results to newInstance,
 * which calls the use case constructor. create() is the static way to make the factory, and
 * newInstance() can also be called directly with ready values.
 */
package de.draveria.android.registration;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetTermsAndConditionsTypeUseCase_Factory implements Factory<GetTermsAndConditionsTypeUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetTermsAndConditionsTypeUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetTermsAndConditionsTypeUseCase get() {
    // Both providers are asked again on every call, and newInstance always uses new, so each get()
    // returns a separate use case object.
    return newInstance(userRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetTermsAndConditionsTypeUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetTermsAndConditionsTypeUseCase_Factory(userRepositoryProvider, schedulersProvider);
  }

  public static GetTermsAndConditionsTypeUseCase newInstance(UserRepository userRepository,
      SchedulersProvider schedulersProvider) {
    return new GetTermsAndConditionsTypeUseCase(userRepository, schedulersProvider);
  }
}
