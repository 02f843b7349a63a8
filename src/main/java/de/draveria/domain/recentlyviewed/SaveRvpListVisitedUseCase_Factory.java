/*
 * Supplies SaveRvpListVisitedUseCase objects to a Dagger graph with the same inputs and order as
 * the tooltip check factory: a tooltip repository provider, then a schedulers provider. Both are
 * resolved on each get() and passed to newInstance to build a new use case.
 */
package de.draveria.domain.recentlyviewed;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class SaveRvpListVisitedUseCase_Factory implements Factory<SaveRvpListVisitedUseCase> {
  private final Provider<RvpTooltipRepository> rvpTooltipRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Keeps the providers unresolved; nothing is looked up until get() runs.
   */
  public SaveRvpListVisitedUseCase_Factory(
          Provider<RvpTooltipRepository> rvpTooltipRepositoryProvider,
          Provider<SchedulersProvider> schedulersProvider) {
    this.rvpTooltipRepositoryProvider = rvpTooltipRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SaveRvpListVisitedUseCase get() {
    return newInstance(rvpTooltipRepositoryProvider.get(), schedulersProvider.get());
  }

  public static SaveRvpListVisitedUseCase_Factory create(
          Provider<RvpTooltipRepository> rvpTooltipRepositoryProvider,
          Provider<SchedulersProvider> schedulersProvider) {
    return new SaveRvpListVisitedUseCase_Factory(rvpTooltipRepositoryProvider, schedulersProvider);
  }

  /**
   * Repository first, schedulers second, matching the use case constructor.
   */
  public static SaveRvpListVisitedUseCase newInstance(
          RvpTooltipRepository rvpTooltipRepository, SchedulersProvider schedulersProvider) {
    return new SaveRvpListVisitedUseCase(rvpTooltipRepository, schedulersProvider);
  }
}
