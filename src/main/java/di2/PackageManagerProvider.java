package di2;

import android.content.Context;
import android.content.pm.PackageManager;

import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Delegates to the factory with the context; the result passes checkProvided.
 */
public final class PackageManagerProvider implements ValueProvider<PackageManager> {    public static PackageManager providePackageManager(Context context) {
    return ProvisionChecks.checkProvided(AppProviders.factory.providePackageManager(context));
  }
}
