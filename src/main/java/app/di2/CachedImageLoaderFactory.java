/*
 * Supplies a RenreZoRepository from CacheModule.Companion.provideCache, handing over the API
 * client, cached-value factory, Gson and the LruCache of String keys to CachedValue<Object>, the
 * same cache type LruCacheFactory returns; a null result throws in checkNotNullFromProvides.
 */
package app.di2;

import android.util.LruCache;
import app.data.api.ApiClient;
import de.draveria.shared.domain.base.usecase.cache.CachedValue;
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import app.renrezo.RenreZoRepository;

public final class CachedImageLoaderFactory {
    public static RenreZoRepository provideCachedImageLoader(ApiClient apiClient, CachedValueFactory cachedValueFactory, Gson gson, LruCache<String, CachedValue<Object>> lruCache) {
        return Preconditions.checkNotNullFromProvides(CacheModule.Companion.provideCache(apiClient, cachedValueFactory, gson, lruCache));
    }
}
