/*
 * Supplies GetNotificationsSettingsUseCase objects to a Dagger graph by pairing a schedulers
 * provider with a push notification settings repository provider. create() or the constructor
 * stores both providers. get() resolves them and passes the results to newInstance, which builds a
 * new use case each time.
 */
package de.draveria.domain.notifications;

import dagger.internal.Factory;

import de.draveria.domain.repository.PushNotificationsSettingsRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetNotificationsSettingsUseCase_Factory implements Factory<GetNotificationsSettingsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider;

  /**
   * The providers are stored, not resolved, so the dependencies are looked up on each get() rather
   * than once here.
   */
  public GetNotificationsSettingsUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.pushNotificationsSettingsRepositoryProvider = pushNotificationsSettingsRepositoryProvider;
  }

  @Override
  public GetNotificationsSettingsUseCase get() {
    return newInstance(schedulersProvider.get(), pushNotificationsSettingsRepositoryProvider.get());
  }

  public static GetNotificationsSettingsUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider) {
    return new GetNotificationsSettingsUseCase_Factory(schedulersProvider, pushNotificationsSettingsRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold both dependencies.
   */
  public static GetNotificationsSettingsUseCase newInstance(
          SchedulersProvider schedulersProvider,
          PushNotificationsSettingsRepository pushNotificationsSettingsRepository) {
    return new GetNotificationsSettingsUseCase(schedulersProvider, pushNotificationsSettingsRepository);
  }
}
