package di2;

import de.draveria.android.data.db.AppDatabase;
import injection.ValueProvider;
import notifications2.NotificationRepository;
import provision.ProvisionChecks;

/**
 * Needs the built database, so it resolves after AppDatabaseProvider; the module makes the
 * repository.
 */
public final class NotificationRepositoryProvider implements ValueProvider<NotificationRepository> {    public static NotificationRepository provideNotificationRepository(DatabaseModule databaseModule, AppDatabase database) {
    return  ProvisionChecks.checkProvided(databaseModule.provideNotificationRepository(database));
  }
}
