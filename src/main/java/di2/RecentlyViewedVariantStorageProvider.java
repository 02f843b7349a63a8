package di2;

import app.recentlyviewed2.RecentlyViewedVariantStorage;
import de.draveria.android.data.db.AppDatabase;
import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Same database dependency as the campaign storage; the module builds it and checkProvided checks
 * the result.
 */
public final class RecentlyViewedVariantStorageProvider implements ValueProvider<RecentlyViewedVariantStorage> {    public static RecentlyViewedVariantStorage provideRecentlyViewedVariantStorage(DatabaseModule databaseModule, AppDatabase database) {
    return  ProvisionChecks.checkProvided(databaseModule.provideRecentlyViewedVariantStorage(database));
  }
}
