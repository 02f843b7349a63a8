/*
 * Supplies GetRedirectUrlUseCase instances to Dagger, built from a deeplink repository provider
 * and a schedulers provider. get() resolves both at call time and passes them to newInstance,
 * repository first.
 */
package de.draveria.domain.deeplink;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetRedirectUrlUseCase_Factory implements Factory<GetRedirectUrlUseCase> {
  private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Holds only the providers and defers resolution until get(), so each use case receives whatever
   * the providers return at that moment.
   */
  public GetRedirectUrlUseCase_Factory(
      Provider<DeeplinkRepository> deeplinkRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static GetRedirectUrlUseCase_Factory create(
      Provider<DeeplinkRepository> deeplinkRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetRedirectUrlUseCase_Factory(deeplinkRepositoryProvider, schedulersProvider);
  }

  public static GetRedirectUrlUseCase newInstance(DeeplinkRepository deeplinkRepository,
      SchedulersProvider schedulersProvider) {
    return new GetRedirectUrlUseCase(deeplinkRepository, schedulersProvider);
  }

  /**
   * No field keeps the built object, so every get() call constructs a separate use case.
   */
  @Override
  public GetRedirectUrlUseCase get() {
    return newInstance(deeplinkRepositoryProvider.get(), schedulersProvider.get());
  }
}
