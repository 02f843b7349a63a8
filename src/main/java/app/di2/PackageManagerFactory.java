/*
 * Returns the PackageManager that AppModule.providePackageManager derives from the context, and
 * turns a null result into an exception.
 */
package app.di2;

import android.content.Context;
import android.content.pm.PackageManager;
import dagger.internal.Preconditions;

public final class PackageManagerFactory {
    public static PackageManager providePackageManager(AppModule appModule, Context context) {
        return Preconditions.checkNotNullFromProvides(appModule.providePackageManager(context));
    }
}
