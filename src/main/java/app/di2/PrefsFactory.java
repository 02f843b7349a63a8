package app.di2;

import android.content.Context;
import checks.ViewModelKeys;
import permissions2.CameraPermissionChecker;
import provider.ValueProvider;

public final class PrefsFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; context goes unchanged to provideStorage.
     */
    public static CameraPermissionChecker providePrefs(AppModule appModule, Context context) {
        return ViewModelKeys.checkNotNull(appModule.provideStorage(context));
    }
}
