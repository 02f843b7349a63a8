/*
 * Supplies the PackageManager from AppProviders.Companion.getPackageManager2 for the context; a
 * null result throws NullPointerException.
 */
package di2;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Preconditions;

public final class PackageManagerProvider {    public static PackageManager providePackageManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.getPackageManager2(context));
  }
}
