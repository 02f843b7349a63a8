package app.brands

import android.util.LruCache
import app.cache.ValueCache
import app.data.api.ApiClient
import app.rx.mapSingleErrors
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import io.reactivex.rxjava3.core.Single

/**
 * The brand list from the Shop API's brands call, cached like the other Shop repositories; brands
 * that lack an id, a name or a self link are left out (BrandDto.map).
 */
class BrandRepositoryImpl(
    private val apiClient: ApiClient,
    cachedValueFactory: CachedValueFactory,
    lruCache: LruCache<String, CachedValue<Any>>
) : ValueCache(cachedValueFactory, lruCache), BrandRepository {

    override fun getBrandList(): Single<List<Brand>> = cachedSingle(
        "getBrandList",
        singleToCache = apiClient.getApi().getBrands()
            .map { response ->
                response.data?.mapNotNull { it.map() }
                    ?: throw IllegalArgumentException("Brands shouldn't be null")
            }
            .mapSingleErrors()
    )
}
