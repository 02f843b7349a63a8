/*
 * Creates ConfirmNewsletterConsentUseCase objects for Dagger by pairing a SchedulersProvider with
 * a UserRepository. The two providers are captured once at construction. get() resolves them on
 * every call and passes the results to newInstance(), so each request produces a new use case.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ConfirmNewsletterConsentUseCase_Factory implements Factory<ConfirmNewsletterConsentUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ConfirmNewsletterConsentUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConfirmNewsletterConsentUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Unlike the no-argument reducer factories, create() returns a new factory on each call, because
   * every factory is bound to the particular providers it receives.
   */
  public static ConfirmNewsletterConsentUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConfirmNewsletterConsentUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static ConfirmNewsletterConsentUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new ConfirmNewsletterConsentUseCase(schedulersProvider, userRepository);
  }
}
