package configuration

import app.catalog.AppBanner
import app.catalog.HomeItem
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

interface ConfigurationRepository {

    fun getConfiguration(): r_2<AppBanner>
    /**
     * LoadConfigurationUseCase runs this as its only step.
     */
    fun prefetchConfiguration(): a_2
    fun loadBanner(bannerId: String): a_2
    fun getBanners(): r_2<List<HomeItem>>
}
