/*
 * Creates CallaRiaViewModel objects from a single GetCallaRiaUseCase provider: create stores the
 * provider, get fetches one use case, and newInstance passes it to the constructor.
 */
package de.draveria.android.draveria.now;

import dagger.internal.Factory;

import de.draveria.domain.draveria.now.GetCallaRiaUseCase;

import javax.inject.Provider;

public final class CallaRiaViewModel_Factory implements Factory<CallaRiaViewModel> {
  private final Provider<GetCallaRiaUseCase> getCallaRiaUseCaseProvider;

  public CallaRiaViewModel_Factory(
      Provider<GetCallaRiaUseCase> getCallaRiaUseCaseProvider) {
    this.getCallaRiaUseCaseProvider = getCallaRiaUseCaseProvider;
  }

  @Override
  public CallaRiaViewModel get() {
    // Fetches the use case again on every call, so each view model gets whatever the provider
    // returns at that moment.
    return newInstance(getCallaRiaUseCaseProvider.get());
  }

  public static CallaRiaViewModel_Factory create(
      Provider<GetCallaRiaUseCase> getCallaRiaUseCaseProvider) {
    return new CallaRiaViewModel_Factory(getCallaRiaUseCaseProvider);
  }

  public static CallaRiaViewModel newInstance(GetCallaRiaUseCase getCallaRiaUseCase) {
    return new CallaRiaViewModel(getCallaRiaUseCase);
  }
}
