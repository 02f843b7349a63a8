package di2;

import android.util.LruCache;

import cache.CachedValue;
import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Cache entries are keyed by String; the module creates the cache and this method only checks it.
 */
public final class LruCacheProvider implements ValueProvider<LruCache<String, CachedValue<Object>>> {    public static LruCache<String, CachedValue<Object>> provideLruCache(DatabaseModule databaseModule) {
    return  ProvisionChecks.checkProvided(databaseModule.provideLruCache());
  }
}
