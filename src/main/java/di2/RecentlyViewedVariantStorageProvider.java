/*
 * Supplies the RecentlyViewedVariantStorage that databaseModule.provideCartDao returns for the
 * AppDatabase; checkNotNullFromProvides throws NullPointerException on a null result.
 */
package di2;

import app.recentlyviewed2.RecentlyViewedVariantStorage;
import de.draveria.android.data.db.AppDatabase;
import dagger.internal.Preconditions;

public final class RecentlyViewedVariantStorageProvider {    public static RecentlyViewedVariantStorage provideRecentlyViewedVariantStorage(DatabaseModule databaseModule, AppDatabase database) {
    return  Preconditions.checkNotNullFromProvides(databaseModule.provideCartDao(database));
  }
}
