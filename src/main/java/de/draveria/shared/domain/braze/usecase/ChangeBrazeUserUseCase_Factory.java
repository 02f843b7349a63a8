/*
 * Dagger Factory that builds a ChangeBrazeUserUseCase from a SchedulersProvider and a
 * BrazeManager. Both providers are stored at construction and resolved only when get() runs, so
 * each get() asks them afresh before passing the results to newInstance.
 */
package de.draveria.shared.domain.braze.usecase;

import app.braze.ChangeBrazeUserUseCase;
import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;
import de.draveria.shared.domain.braze.BrazeManager;

import javax.inject.Provider;

public final class ChangeBrazeUserUseCase_Factory implements Factory<ChangeBrazeUserUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrazeManager> brazeManagerProvider;

  public ChangeBrazeUserUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.brazeManagerProvider = brazeManagerProvider;
  }

  @Override
  public ChangeBrazeUserUseCase get() {
    // The argument order matches the use case constructor, schedulers first and then the manager.
    // The differing types make a swap a compile error.
    return newInstance(schedulersProvider.get(), brazeManagerProvider.get());
  }

  public static ChangeBrazeUserUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrazeManager> brazeManagerProvider) {
    return new ChangeBrazeUserUseCase_Factory(schedulersProvider, brazeManagerProvider);
  }

  public static ChangeBrazeUserUseCase newInstance(SchedulersProvider schedulersProvider,
      BrazeManager brazeManager) {
    return new ChangeBrazeUserUseCase(schedulersProvider, brazeManager);
  }
}
