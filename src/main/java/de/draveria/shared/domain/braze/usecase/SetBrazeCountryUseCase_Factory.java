/*
 * Dagger Factory producing SetBrazeCountryUseCase. The constructor captures providers for a
 * SchedulersProvider and a BrazeManager, and every get() pulls one value from each and hands them
 * to newInstance.
 */
package de.draveria.shared.domain.braze.usecase;

import app.braze.SetBrazeCountryUseCase;
import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;
import de.draveria.shared.domain.braze.BrazeManager;

import javax.inject.Provider;

public final class SetBrazeCountryUseCase_Factory implements Factory<SetBrazeCountryUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrazeManager> brazeManagerProvider;

  public SetBrazeCountryUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.brazeManagerProvider = brazeManagerProvider;
  }

  @Override
  public SetBrazeCountryUseCase get() {
    return newInstance(schedulersProvider.get(), brazeManagerProvider.get());
  }

  /**
   * Unlike the dependency-free factories in this code, create() returns a new factory on each
   * call, because each factory keeps its own pair of providers.
   */
  public static SetBrazeCountryUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    return new SetBrazeCountryUseCase_Factory(schedulersProvider, brazeManagerProvider);
  }

  public static SetBrazeCountryUseCase newInstance(SchedulersProvider schedulersProvider,
      BrazeManager brazeManager) {
    return new SetBrazeCountryUseCase(schedulersProvider, brazeManager);
  }
}
