/*
 * Supplies the RecentlyViewedProductDao that databaseModule.provideWishlistDao returns for the
 * AppDatabase; checkNotNullFromProvides throws NullPointerException on a null result.
 */
package di2;

import app.recentlyviewed2.RecentlyViewedProductDao;
import de.draveria.android.data.db.AppDatabase;
import dagger.internal.Preconditions;

public final class RecentlyViewedProductDaoProvider {    public static RecentlyViewedProductDao provideRecentlyViewedProductDao(DatabaseModule databaseModule, AppDatabase database) {
    return  Preconditions.checkNotNullFromProvides(databaseModule.provideWishlistDao(database));
  }
}
