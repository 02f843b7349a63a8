/*
 * Dagger Factory for SetBrazeLoginDateUseCase. It keeps providers for a SchedulersProvider and a
 * BrazeManager, queries both only when get() is called, and builds a new use case from them each
 * time.
 */
package de.draveria.shared.domain.braze.usecase;

import app.braze.SetBrazeLoginDateUseCase;
import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;
import de.draveria.shared.domain.braze.BrazeManager;

import javax.inject.Provider;

public final class SetBrazeLoginDateUseCase_Factory implements Factory<SetBrazeLoginDateUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrazeManager> brazeManagerProvider;

  public SetBrazeLoginDateUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.brazeManagerProvider = brazeManagerProvider;
  }

  @Override
  public SetBrazeLoginDateUseCase get() {
    // Each get() calls both providers again, so whether instances are shared depends entirely on
    // what the providers return.
    return newInstance(schedulersProvider.get(), brazeManagerProvider.get());
  }

  public static SetBrazeLoginDateUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    return new SetBrazeLoginDateUseCase_Factory(schedulersProvider, brazeManagerProvider);
  }

  public static SetBrazeLoginDateUseCase newInstance(SchedulersProvider schedulersProvider,
      BrazeManager brazeManager) {
    return new SetBrazeLoginDateUseCase(schedulersProvider, brazeManager);
  }
}
