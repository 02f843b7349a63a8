/*
 * Provides the recently viewed products DAO to Dagger by resolving the shared AppDatabase and
 * letting the module's recentlyViewedProductsDao extract the DAO from it. This mirrors the
 * campaigns DAO factory, but for products.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.data.db.AppDatabase;
import de.draveria.android.data.product.RecentlyViewedProductsDao;

import javax.inject.Provider;

public final class ClubLocalDataModule_RecentlyViewedProductsDaoFactory implements Factory<RecentlyViewedProductsDao> {
  private final ClubLocalDataModule module;

  /**
   * Held as a provider rather than a database instance, so constructing this factory never forces
   * the database to be created.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ClubLocalDataModule_RecentlyViewedProductsDaoFactory(ClubLocalDataModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentlyViewedProductsDao get() {
    return provideRecentlyViewedProductsDao(module, databaseProvider.get());
  }

  public static ClubLocalDataModule_RecentlyViewedProductsDaoFactory create(
      ClubLocalDataModule module, Provider<AppDatabase> databaseProvider) {
    return new ClubLocalDataModule_RecentlyViewedProductsDaoFactory(module, databaseProvider);
  }

  public static RecentlyViewedProductsDao provideRecentlyViewedProductsDao(
      ClubLocalDataModule module, AppDatabase database) {
    // The module receives the already-resolved database, and the factory adds no logic beyond the
    // Preconditions.e step before returning.
    RecentlyViewedProductsDao dao = module.recentlyViewedProductsDao(database);
    Preconditions.e(dao);
    return dao;
  }
}
