/*
 * Returns the CameraPermissionChecker that AppModule.provideStorage builds from the context; a
 * null return throws an exception.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import permissions2.CameraPermissionChecker;

public final class PrefsFactory {
    public static CameraPermissionChecker providePrefs(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.provideStorage(context));
    }
}
