package app.di2;

import android.util.LruCache;
import app.data.api.ApiClient;
import cache.CachedValue;
import cache.CachedValueFactory;
import dagger.internal.Preconditions;
import json.JsonParser;
import app.renrezo.RenreZoRepository;

public final class CachedImageLoaderFactory {
    /**
     * Calls the Kotlin companion object through Companion; the LruCache must have the same
     * String-to-CachedValue type as the one LruCacheFactory provides.
     */
    public static RenreZoRepository provideCachedImageLoader(ApiClient apiClient, CachedValueFactory cachedValueFactory, JsonParser jsonParser, LruCache<String, CachedValue<Object>> lruCache) {
        return Preconditions.checkNotNullFromProvides(CacheModule.Companion.provideCachedImageLoader(apiClient, cachedValueFactory, jsonParser, lruCache));
    }
}
