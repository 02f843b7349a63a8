/*
 * Hands Dagger the DAO for recently viewed campaigns. get() resolves the AppDatabase through its
 * provider, then the module's recentlyViewedCampaignDao derives the DAO from that database.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.data.db.AppDatabase;
import de.draveria.android.data.product.RecentlyViewedCampaignDao;

import javax.inject.Provider;

public final class ClubLocalDataModule_RecentlyViewedCampaignsDaoFactory implements Factory<RecentlyViewedCampaignDao> {
  private final ClubLocalDataModule module;

  /**
   * Resolved inside get() rather than in the constructor, so the database is only obtained when a
   * DAO is actually requested.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ClubLocalDataModule_RecentlyViewedCampaignsDaoFactory(ClubLocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentlyViewedCampaignDao get() {
    return provideRecentlyViewedCampaignDao(module, databaseProvider.get());
  }

  public static ClubLocalDataModule_RecentlyViewedCampaignsDaoFactory create(
      ClubLocalDataModule module, Provider<AppDatabase> databaseProvider) {
    return new ClubLocalDataModule_RecentlyViewedCampaignsDaoFactory(module, databaseProvider);
  }

  public static RecentlyViewedCampaignDao provideRecentlyViewedCampaignDao(
      ClubLocalDataModule module, AppDatabase database) {
    // The DAO is passed to Preconditions.e and the same reference is then returned, so callers
    // receive exactly what the module produced.
    RecentlyViewedCampaignDao dao = module.recentlyViewedCampaignDao(database);
    Preconditions.e(dao);
    return dao;
  }
}
