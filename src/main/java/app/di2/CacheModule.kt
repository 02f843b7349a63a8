/*
 * Binds two RenreZoRepository implementations. The in-memory one sits under the name "inMemory"
 * and needs nothing injected. The unqualified one is a remote data source combining the ApiClient,
 * a CachedValueFactory, Gson and an LruCache of CachedValue entries. Callers pick one by
 * requesting the named binding or the plain one.
 */
package app.di2

import android.util.LruCache
import app.data.api.ApiClient
import app.renrezo.RenreZoRepository
import stock.reminder.InMemoryRenreZoDataSource
import stock.reminder.RenreZoRemoteDataSource
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import dagger.Module
import dagger.Provides
import com.google.gson.Gson
import javax.inject.Named

@Module
abstract class CacheModule {

    companion object {

        @Provides
        @Named("inMemory")
        fun provideNoOpCache(): RenreZoRepository = InMemoryRenreZoDataSource()

        @Provides
        fun provideCache(
                apiClient: ApiClient,
                cachedValueFactory: CachedValueFactory,
                gson: Gson,
                lruCache: LruCache<String, CachedValue<Any>>
        ): RenreZoRepository =
                RenreZoRemoteDataSource(
                        apiClient,
                        cachedValueFactory,
                        gson,
                        lruCache
                )
    }
}
