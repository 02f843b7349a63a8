/*
 * Supplies GetShouldShowRvpTooltipUseCase objects to a Dagger graph from a tooltip repository
 * provider and a schedulers provider. get() resolves both, and newInstance builds a new use case
 * from them on each call.
 */
package de.draveria.domain.recentlyviewed;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetShouldShowRvpTooltipUseCase_Factory implements Factory<GetShouldShowRvpTooltipUseCase> {
  /**
   * Here the repository comes ahead of schedulers in the fields, the factory methods and the use
   * case constructor, unlike in the product factories.
   */
  private final Provider<RvpTooltipRepository> rvpTooltipRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetShouldShowRvpTooltipUseCase_Factory(
          Provider<RvpTooltipRepository> rvpTooltipRepositoryProvider,
          Provider<SchedulersProvider> schedulersProvider) {
    this.rvpTooltipRepositoryProvider = rvpTooltipRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetShouldShowRvpTooltipUseCase get() {
    // The repository is resolved before the schedulers.
    return newInstance(rvpTooltipRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetShouldShowRvpTooltipUseCase_Factory create(
          Provider<RvpTooltipRepository> rvpTooltipRepositoryProvider,
          Provider<SchedulersProvider> schedulersProvider) {
    return new GetShouldShowRvpTooltipUseCase_Factory(rvpTooltipRepositoryProvider, schedulersProvider);
  }

  public static GetShouldShowRvpTooltipUseCase newInstance(
          RvpTooltipRepository rvpTooltipRepository, SchedulersProvider schedulersProvider) {
    return new GetShouldShowRvpTooltipUseCase(rvpTooltipRepository, schedulersProvider);
  }
}
