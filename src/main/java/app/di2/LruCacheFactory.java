package app.di2;

import android.util.LruCache;
import cache.CachedValue;
import checks.ViewModelKeys;
import provider.ValueProvider;

public final class LruCacheFactory implements ValueProvider {
    /**
     * Static call with no arguments; the cache's key and value types must match every consumer's.
     */
    public static LruCache<String, CachedValue<Object>> provideLruCache() {
        return ViewModelKeys.checkNotNull(DatabaseModule.provideProductCache());
    }
}
