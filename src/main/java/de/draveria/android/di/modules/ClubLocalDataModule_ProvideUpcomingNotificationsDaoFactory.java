/*
 * Supplies the UpcomingDao by taking an AppDatabase from its provider and passing it to the module
 * object's upcomingDao method. This binding therefore depends on the AppDatabase binding.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.data.db.AppDatabase;
import de.draveria.android.data.upcoming.db.UpcomingDao;

import javax.inject.Provider;

public final class ClubLocalDataModule_ProvideUpcomingNotificationsDaoFactory implements Factory<UpcomingDao> {
  private final ClubLocalDataModule module;

  /**
   * The DAO is obtained from this database. Whether DAOs from repeated get() calls share one
   * database depends on what this Provider returns each time.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public ClubLocalDataModule_ProvideUpcomingNotificationsDaoFactory(ClubLocalDataModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UpcomingDao get() {
    return proxyProvideUpcomingNotificationsDao(module, appDatabaseProvider.get());
  }

  public static ClubLocalDataModule_ProvideUpcomingNotificationsDaoFactory create(
      ClubLocalDataModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ClubLocalDataModule_ProvideUpcomingNotificationsDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static form, so a caller with a ready AppDatabase can obtain the DAO without a Provider; the
   * module object is still required because upcomingDao is an instance method.
   */
  public static UpcomingDao proxyProvideUpcomingNotificationsDao(ClubLocalDataModule instance,
      AppDatabase appDatabase) {
    UpcomingDao dao = instance.upcomingDao(appDatabase);
    Preconditions.e(dao);
    return dao;
  }
}
