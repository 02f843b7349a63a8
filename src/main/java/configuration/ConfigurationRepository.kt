/*
 * Contract for app configuration and banners as RxJava streams. Prefetching and loading a single
 * banner only signal completion and return no data.
 */
package configuration

import app.catalog.AppBanner
import app.catalog.HomeItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ConfigurationRepository {

    fun getConfiguration(): Single<AppBanner>
    fun prefetchConfiguration(): Completable
    fun loadBanner(bannerId: String): Completable
    fun getBanners(): Single<List<HomeItem>>
}
