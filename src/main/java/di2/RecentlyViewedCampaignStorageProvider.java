package di2;

import app.recentlyviewed2.RecentlyViewedCampaignStorage;
import de.draveria.android.data.db.AppDatabase;
import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * The storage is built from the database instance passed in; this provider holds no state itself.
 */
public final class RecentlyViewedCampaignStorageProvider implements ValueProvider<RecentlyViewedCampaignStorage> {    public static RecentlyViewedCampaignStorage provideRecentlyViewedCampaignStorage(DatabaseModule databaseModule, AppDatabase database) {
    return  ProvisionChecks.checkProvided(databaseModule.provideRecentlyViewedCampaignStorage(database));
  }
}
