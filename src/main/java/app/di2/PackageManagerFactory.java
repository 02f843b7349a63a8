package app.di2;

import android.content.Context;
import android.content.pm.PackageManager;
import checks.ViewModelKeys;
import provider.ValueProvider;

public final class PackageManagerFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; the PackageManager comes from provideModule's
     * packageManager method given context.
     */
    public static PackageManager providePackageManager(AppModule appModule, Context context) {
        return ViewModelKeys.checkNotNull(appModule.providePackageManager(context));
    }
}
