package di2;

import de.draveria.android.data.db.AppDatabase;
import injection.ValueProvider;
import offline.cache.OfflineCacheResponseDao;
import provision.ProvisionChecks;

/**
 * Takes the database as input, so the database must be resolved first; the DAO comes from the
 * module.
 */
public final class OfflineCacheResponseDaoProvider implements ValueProvider<OfflineCacheResponseDao> {    public static OfflineCacheResponseDao provideOfflineCacheResponseDao(DatabaseModule databaseModule, AppDatabase database) {
    return  ProvisionChecks.checkProvided(databaseModule.provideOfflineCacheResponseDao(database));
  }
}
