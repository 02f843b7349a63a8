package de.draveria.domain.user;

import factory.ValueProvider;

import repositories.UserRepository;

import app.core.mvi.TransformerFactory;

public final class RefreshUserConfigSingleUseCase_Factory implements ValueProvider {
  private final ValueProvider<TransformerFactory> schedulersProvider;

  private final ValueProvider<UserRepository> userRepositoryProvider;

  public RefreshUserConfigSingleUseCase_Factory(
      ValueProvider<TransformerFactory> schedulersProvider,
      ValueProvider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Both providers are asked on every call, so each call builds a new use case. Whether the
   * dependencies are shared is up to the providers.
   */
  @Override
  public RefreshUserConfigSingleUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static RefreshUserConfigSingleUseCase_Factory create(
      ValueProvider<TransformerFactory> schedulersProvider,
      ValueProvider<UserRepository> userRepositoryProvider) {
    return new RefreshUserConfigSingleUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  /**
   * Builds directly from ready values, without going through providers.
   */
  public static RefreshUserConfigSingleUseCase newInstance(TransformerFactory schedulers,
      UserRepository userRepository) {
    return new RefreshUserConfigSingleUseCase(schedulers, userRepository);
  }
}
