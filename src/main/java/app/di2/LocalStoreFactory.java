package app.di2;

import android.content.Context;
import checks.ViewModelKeys;
import permissions2.StoragePermissionChecker;
import provider.ValueProvider;

public final class LocalStoreFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; context goes unchanged to provideSharedStorage.
     */
    public static StoragePermissionChecker provideLocalStore(AppModule appModule, Context context) {
        return ViewModelKeys.checkNotNull(appModule.provideSharedStorage(context));
    }
}
