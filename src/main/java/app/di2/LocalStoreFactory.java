/*
 * Returns the StoragePermissionChecker that AppModule.provideSharedStorage builds from the
 * context; a null return throws instead of being passed on.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import permissions2.StoragePermissionChecker;

public final class LocalStoreFactory {
    public static StoragePermissionChecker provideLocalStore(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSharedStorage(context));
    }
}
