/*
 * Supplies SaveNotificationsSettingsUseCase objects to a Dagger graph from three providers:
 * schedulers, the push notification settings repository and a NotificationSettingsWriter. get()
 * resolves the three providers in field order and passes the results to newInstance. Each get()
 * therefore builds a new use case with whatever instances those providers return.
 */
package de.draveria.domain.notifications;

import dagger.internal.Factory;

import de.draveria.domain.repository.PushNotificationsSettingsRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

import notifications.NotificationSettingsWriter;

public final class SaveNotificationsSettingsUseCase_Factory implements Factory<SaveNotificationsSettingsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider;

  /**
   * Yields the NotificationSettingsWriter that fills the use case's third constructor argument.
   */
  private final Provider<NotificationSettingsWriter> pushNotificationsHandlerProvider;

  public SaveNotificationsSettingsUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider,
          Provider<NotificationSettingsWriter> pushNotificationsHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.pushNotificationsSettingsRepositoryProvider = pushNotificationsSettingsRepositoryProvider;
    this.pushNotificationsHandlerProvider = pushNotificationsHandlerProvider;
  }

  @Override
  public SaveNotificationsSettingsUseCase get() {
    // Every provider is queried on each call, so if one of them throws, no use case is built and
    // the exception reaches the caller.
    return newInstance(schedulersProvider.get(), pushNotificationsSettingsRepositoryProvider.get(), pushNotificationsHandlerProvider.get());
  }

  public static SaveNotificationsSettingsUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<PushNotificationsSettingsRepository> pushNotificationsSettingsRepositoryProvider,
          Provider<NotificationSettingsWriter> pushNotificationsHandlerProvider) {
    return new SaveNotificationsSettingsUseCase_Factory(schedulersProvider, pushNotificationsSettingsRepositoryProvider, pushNotificationsHandlerProvider);
  }

  /**
   * Static construction path that bypasses the providers, for callers that already hold all three
   * dependencies.
   */
  public static SaveNotificationsSettingsUseCase newInstance(
          SchedulersProvider schedulersProvider,
          PushNotificationsSettingsRepository pushNotificationsSettingsRepository,
          NotificationSettingsWriter pushNotificationsHandler) {
    return new SaveNotificationsSettingsUseCase(schedulersProvider, pushNotificationsSettingsRepository, pushNotificationsHandler);
  }
}
