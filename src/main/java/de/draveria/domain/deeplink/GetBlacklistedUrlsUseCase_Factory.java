/*
 * Supplies GetBlacklistedUrlsUseCase instances to Dagger from a deeplink repository provider and a
 * schedulers provider. Each get() call resolves both providers and forwards them to newInstance,
 * which builds a new use case.
 */
package de.draveria.domain.deeplink;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetBlacklistedUrlsUseCase_Factory implements Factory<GetBlacklistedUrlsUseCase> {
  private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetBlacklistedUrlsUseCase_Factory(
      Provider<DeeplinkRepository> deeplinkRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static GetBlacklistedUrlsUseCase_Factory create(
      Provider<DeeplinkRepository> deeplinkRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetBlacklistedUrlsUseCase_Factory(deeplinkRepositoryProvider, schedulersProvider);
  }

  /**
   * Unlike the country factories, the repository comes before the schedulers here, mirroring this
   * use case's constructor. Swapping the arguments would not compile, because the two parameter
   * types differ.
   */
  public static GetBlacklistedUrlsUseCase newInstance(DeeplinkRepository deeplinkRepository,
      SchedulersProvider schedulersProvider) {
    return new GetBlacklistedUrlsUseCase(deeplinkRepository, schedulersProvider);
  }

  @Override
  public GetBlacklistedUrlsUseCase get() {
    return newInstance(deeplinkRepositoryProvider.get(), schedulersProvider.get());
  }
}
