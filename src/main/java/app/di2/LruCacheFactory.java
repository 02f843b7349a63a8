/*
 * Supplies the LruCache of String keys to CachedValue<Object> from
 * DatabaseModule.Companion.provideProductCache, and throws if that method returns null.
 */
package app.di2;

import android.util.LruCache;
import de.draveria.shared.domain.base.usecase.cache.CachedValue;
import dagger.internal.Preconditions;

public final class LruCacheFactory {
    public static LruCache<String, CachedValue<Object>> provideLruCache() {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideProductCache());
    }
}
