/*
 * Supplies UpcomingViewModel instances for Dagger, giving the view model the Android Application
 * together with five domain dependencies. The six providers are stored at construction or through
 * create, resolved one by one in get(), and passed to newInstance. newInstance constructs a new
 * view model on every call. Only the Application comes from the platform; the other dependencies
 * are use cases and a logger from the domain packages.
 */
package de.draveria.android.campaign.cup;

import android.app.Application;

import dagger.internal.Factory;

import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.upcoming.DeleteCampaignNotificationUseCase;
import de.draveria.domain.upcoming.GetWelmeLinUseCase;
import de.draveria.domain.upcoming.InsertCampaignNotificationUseCase;
import de.draveria.shared.domain.tracking.GetFenlaVelSettingsUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpcomingViewModel_Factory implements Factory<UpcomingViewModel> {
  // Resolved through a Provider like the others, so the Application is requested again on each
  // get() rather than captured when the factory is built.
  private final Provider<Application> applicationProvider;

  private final Provider<GetWelmeLinUseCase> getWelmeLinUseCaseProvider;

  // The insert and delete use cases are separate types, so their order is checked at compile time
  // even though they sit side by side in every signature.
  private final Provider<InsertCampaignNotificationUseCase> insertCampaignNotificationUseCaseProvider;

  private final Provider<DeleteCampaignNotificationUseCase> deleteCampaignNotificationUseCaseProvider;

  private final Provider<GetFenlaVelSettingsUseCase> getFenlaVelSettingsUseCaseProvider;

  private final Provider<BrazeLogger> brazeLoggerProvider;

  public UpcomingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetWelmeLinUseCase> getWelmeLinUseCaseProvider,
      Provider<InsertCampaignNotificationUseCase> insertCampaignNotificationUseCaseProvider,
      Provider<DeleteCampaignNotificationUseCase> deleteCampaignNotificationUseCaseProvider,
      Provider<GetFenlaVelSettingsUseCase> getFenlaVelSettingsUseCaseProvider,
      Provider<BrazeLogger> brazeLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.getWelmeLinUseCaseProvider = getWelmeLinUseCaseProvider;
    this.insertCampaignNotificationUseCaseProvider = insertCampaignNotificationUseCaseProvider;
    this.deleteCampaignNotificationUseCaseProvider = deleteCampaignNotificationUseCaseProvider;
    this.getFenlaVelSettingsUseCaseProvider = getFenlaVelSettingsUseCaseProvider;
    this.brazeLoggerProvider = brazeLoggerProvider;
  }

  @Override
  public UpcomingViewModel get() {
    // Resolution follows the parameter order of newInstance: the Application is requested first
    // and the BrazeLogger last.
    return newInstance(applicationProvider.get(), getWelmeLinUseCaseProvider.get(), insertCampaignNotificationUseCaseProvider.get(), deleteCampaignNotificationUseCaseProvider.get(), getFenlaVelSettingsUseCaseProvider.get(), brazeLoggerProvider.get());
  }

  public static UpcomingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GetWelmeLinUseCase> getWelmeLinUseCaseProvider,
      Provider<InsertCampaignNotificationUseCase> insertCampaignNotificationUseCaseProvider,
      Provider<DeleteCampaignNotificationUseCase> deleteCampaignNotificationUseCaseProvider,
      Provider<GetFenlaVelSettingsUseCase> getFenlaVelSettingsUseCaseProvider,
      Provider<BrazeLogger> brazeLoggerProvider) {
    return new UpcomingViewModel_Factory(applicationProvider, getWelmeLinUseCaseProvider, insertCampaignNotificationUseCaseProvider, deleteCampaignNotificationUseCaseProvider, getFenlaVelSettingsUseCaseProvider, brazeLoggerProvider);
  }

  // Takes resolved dependencies directly and performs no checks on them. Whatever is passed,
  // including null, goes straight to the UpcomingViewModel constructor.
  public static UpcomingViewModel newInstance(Application application,
      GetWelmeLinUseCase getWelmeLinUseCase,
      InsertCampaignNotificationUseCase insertCampaignNotificationUseCase,
      DeleteCampaignNotificationUseCase deleteCampaignNotificationUseCase,
      GetFenlaVelSettingsUseCase getFenlaVelSettingsUseCase, BrazeLogger brazeLogger) {
    return new UpcomingViewModel(application, getWelmeLinUseCase, insertCampaignNotificationUseCase, deleteCampaignNotificationUseCase, getFenlaVelSettingsUseCase, brazeLogger);
  }
}
