/*
 * Supplies the OfflineResponseLoader that networkModule.provideCacheReader builds on the
 * OfflineResponseStore; checkNotNullFromProvides throws NullPointerException if the result is
 * null.
 */
package di2;

import offline.cache.OfflineResponseLoader;
import offline.cache.OfflineResponseStore;
import dagger.internal.Preconditions;

public final class OfflineResponseLoaderProvider {    public static OfflineResponseLoader provideOfflineResponseLoader(NetworkModule networkModule, OfflineResponseStore offlineResponseStore) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideCacheReader(offlineResponseStore));
  }
}
