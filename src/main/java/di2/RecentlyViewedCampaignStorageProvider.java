/*
 * Supplies the RecentlyViewedCampaignStorage that databaseModule.provideCampaignDao returns for
 * the AppDatabase; checkNotNullFromProvides throws NullPointerException on a null result.
 */
package di2;

import app.recentlyviewed2.RecentlyViewedCampaignStorage;
import de.draveria.android.data.db.AppDatabase;
import dagger.internal.Preconditions;

public final class RecentlyViewedCampaignStorageProvider {    public static RecentlyViewedCampaignStorage provideRecentlyViewedCampaignStorage(DatabaseModule databaseModule, AppDatabase database) {
    return  Preconditions.checkNotNullFromProvides(databaseModule.provideCampaignDao(database));
  }
}
