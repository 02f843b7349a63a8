/*
 * Supplies GetMenuUseCase objects to a Dagger graph. The factory keeps one provider for the
 * schedulers and one for the menu repository. get() asks each provider for a value and hands both
 * to newInstance, which calls the constructor, so every get() yields a new use case.
 */
package de.draveria.domain.menu;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetMenuUseCase_Factory implements Factory<GetMenuUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public GetMenuUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<MenuRepository> menuRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public GetMenuUseCase get() {
    // Arguments go in constructor order: schedulers first, then the repository.
    return newInstance(schedulersProvider.get(), menuRepositoryProvider.get());
  }

  public static GetMenuUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<MenuRepository> menuRepositoryProvider) {
    return new GetMenuUseCase_Factory(schedulersProvider, menuRepositoryProvider);
  }

  public static GetMenuUseCase newInstance(
          SchedulersProvider schedulersProvider, MenuRepository menuRepository) {
    return new GetMenuUseCase(schedulersProvider, menuRepository);
  }
}
