/*
 * Supplies the String-keyed LruCache of CachedValue from databaseModule.provideImageCache; a null
 * cache throws NullPointerException.
 */
package di2;

import android.util.LruCache;

import de.draveria.shared.domain.base.usecase.cache.CachedValue;
import dagger.internal.Preconditions;

public final class LruCacheProvider {    public static LruCache<String, CachedValue<Object>> provideLruCache(DatabaseModule databaseModule) {
    return  Preconditions.checkNotNullFromProvides(databaseModule.provideImageCache());
  }
}
