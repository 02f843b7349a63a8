/*
 * Supplies the OfflineCacheResponseDao that databaseModule.provideContentDao returns for the
 * AppDatabase; a null result throws NullPointerException via checkNotNullFromProvides.
 */
package di2;

import de.draveria.android.data.db.AppDatabase;
import offline.cache.OfflineCacheResponseDao;
import dagger.internal.Preconditions;

public final class OfflineCacheResponseDaoProvider {    public static OfflineCacheResponseDao provideOfflineCacheResponseDao(DatabaseModule databaseModule, AppDatabase database) {
    return  Preconditions.checkNotNullFromProvides(databaseModule.provideContentDao(database));
  }
}
