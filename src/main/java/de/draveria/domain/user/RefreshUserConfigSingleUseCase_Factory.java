/*
 * Builds RefreshUserConfigSingleUseCase instances from two providers. create only wraps the
 * providers and fetches nothing. Each get call asks both providers for a value and passes the
 * results to newInstance, which calls the constructor, so every get yields a new use case. Code
 * that already holds the two values can call newInstance directly.
 */
package de.draveria.domain.user;

import javax.inject.Provider;

import li.UserRepository;

import app.core.mvi.TransformerFactory;

public final class RefreshUserConfigSingleUseCase_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RefreshUserConfigSingleUseCase_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RefreshUserConfigSingleUseCase get() {
    // The transformer factory is fetched before the user repository, matching the constructor's
    // argument order.
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static RefreshUserConfigSingleUseCase_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RefreshUserConfigSingleUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static RefreshUserConfigSingleUseCase newInstance(TransformerFactory schedulers,
      UserRepository userRepository) {
    return new RefreshUserConfigSingleUseCase(schedulers, userRepository);
  }
}
