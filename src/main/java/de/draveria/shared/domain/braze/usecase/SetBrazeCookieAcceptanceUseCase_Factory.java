/*
 * Dagger Factory for SetBrazeCookieAcceptanceUseCase. It holds providers for a SchedulersProvider
 * and a BrazeManager and defers asking them until get(), which forwards both values, schedulers
 * first, to newInstance.
 */
package de.draveria.shared.domain.braze.usecase;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;
import de.draveria.shared.domain.braze.BrazeManager;

import javax.inject.Provider;

public final class SetBrazeCookieAcceptanceUseCase_Factory implements Factory<SetBrazeCookieAcceptanceUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrazeManager> brazeManagerProvider;

  public SetBrazeCookieAcceptanceUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.brazeManagerProvider = brazeManagerProvider;
  }

  @Override
  public SetBrazeCookieAcceptanceUseCase get() {
    return newInstance(schedulersProvider.get(), brazeManagerProvider.get());
  }

  public static SetBrazeCookieAcceptanceUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    return new SetBrazeCookieAcceptanceUseCase_Factory(schedulersProvider, brazeManagerProvider);
  }

  /**
   * newInstance needs no providers, so callers that already hold both dependencies can build the
   * use case directly. Each call creates a new object.
   */
  public static SetBrazeCookieAcceptanceUseCase newInstance(SchedulersProvider schedulersProvider,
      BrazeManager brazeManager) {
    return new SetBrazeCookieAcceptanceUseCase(schedulersProvider, brazeManager);
  }
}
