package di2;

import app.recentlyviewed2.RecentlyViewedProductDao;
import de.draveria.android.data.db.AppDatabase;
import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * The DAO comes from the database the caller passes in; nothing is cached in this class.
 */
public final class RecentlyViewedProductDaoProvider implements ValueProvider<RecentlyViewedProductDao> {    public static RecentlyViewedProductDao provideRecentlyViewedProductDao(DatabaseModule databaseModule, AppDatabase database) {
    return  ProvisionChecks.checkProvided(databaseModule.provideRecentlyViewedProductDao(database));
  }
}
