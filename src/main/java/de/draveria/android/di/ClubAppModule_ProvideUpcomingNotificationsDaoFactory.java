/*
 * Obtains an UpcomingDao through ClubAppModule.getUpcomingDao from an AppDatabase that the graph
 * supplies. get() resolves the database first, and the static method extracts the DAO and
 * null-checks it, so the DAO is never requested before its database has been provided.
 */
package de.draveria.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.dp.AppDatabase;
import de.draveria.android.dp.UpcomingDao;

import javax.inject.Provider;

public final class ClubAppModule_ProvideUpcomingNotificationsDaoFactory implements Factory<UpcomingDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ClubAppModule_ProvideUpcomingNotificationsDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UpcomingDao get() {
    return provideUpcomingNotificationsDao(appDatabaseProvider.get());
  }

  public static ClubAppModule_ProvideUpcomingNotificationsDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new ClubAppModule_ProvideUpcomingNotificationsDaoFactory(appDatabaseProvider);
  }

  public static UpcomingDao provideUpcomingNotificationsDao(AppDatabase appDatabase) {
    UpcomingDao upcomingDao = ClubAppModule.getUpcomingDao(appDatabase);
    // A null DAO triggers a NullPointerException with this message rather than passing null to
    // consumers.
    Preconditions.checkNotNull(upcomingDao, "Cannot return null from a non-@Nullable @Provides method");
    return upcomingDao;
  }
}
