/*
 * Supplies the NotificationRepository that databaseModule.provideUserDao returns for the
 * AppDatabase; checkNotNullFromProvides turns a null result into NullPointerException.
 */
package di2;

import de.draveria.android.data.db.AppDatabase;
import notifications2.NotificationRepository;
import dagger.internal.Preconditions;

public final class NotificationRepositoryProvider {    public static NotificationRepository provideNotificationRepository(DatabaseModule databaseModule, AppDatabase database) {
    return  Preconditions.checkNotNullFromProvides(databaseModule.provideUserDao(database));
  }
}
