package di2;

import injection.ValueProvider;
import offline.cache.OfflineResponseLoader;
import offline.cache.OfflineResponseStore;
import provision.ProvisionChecks;

/**
 * The network module builds the loader around the given response store; the result is checked
 * before return.
 */
public final class OfflineResponseLoaderProvider implements ValueProvider<OfflineResponseLoader> {    public static OfflineResponseLoader provideOfflineResponseLoader(NetworkModule networkModule, OfflineResponseStore offlineResponseStore) {
    return ProvisionChecks.checkProvided(networkModule.provideOfflineResponseLoader(offlineResponseStore));
  }
}
