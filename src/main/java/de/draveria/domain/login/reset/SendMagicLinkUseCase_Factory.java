/*
 * Creates SendMagicLinkUseCase objects for Dagger from a SchedulersProvider provider and a
 * UserRepository provider. The factory keeps the providers and resolves them lazily. Each get()
 * call obtains both values and passes them through newInstance() into a new use case, while
 * newInstance() alone serves callers that already hold the two objects.
 */
package de.draveria.domain.login.reset;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class SendMagicLinkUseCase_Factory implements Factory<SendMagicLinkUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SendMagicLinkUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SendMagicLinkUseCase get() {
    // Nothing is cached between calls, so every call asks each provider again and returns a
    // distinct use case.
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static SendMagicLinkUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SendMagicLinkUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static SendMagicLinkUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new SendMagicLinkUseCase(schedulersProvider, userRepository);
  }
}
