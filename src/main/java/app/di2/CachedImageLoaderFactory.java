package app.di2;

import android.util.LruCache;
import app.data.api.ApiClient;
import cache.CachedValue;
import cache.CachedValueFactory;
import checks.ViewModelKeys;
import json.JsonParser;
import provider.ValueProvider;
import app.renrezo.RenreZoRepository;

public final class CachedImageLoaderFactory implements ValueProvider {
    /**
     * Calls the Kotlin companion object through Companion; the LruCache must have the same
     * String-to-CachedValue type as the one LruCacheFactory provides.
     */
    public static RenreZoRepository provideCachedImageLoader(ApiClient apiClient, CachedValueFactory cachedValueFactory, JsonParser jsonParser, LruCache<String, CachedValue<Object>> lruCache) {
        return ViewModelKeys.checkNotNull(CacheModule.Companion.provideCachedImageLoader(apiClient, cachedValueFactory, jsonParser, lruCache));
    }
}
