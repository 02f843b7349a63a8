package configuration

import app.catalog.AppBanner
import app.catalog.HomeItem
import kj.a_2
import kj.r_2

interface ConfigurationRepository {

    fun getConfiguration(): r_2<AppBanner>
    /**
     * LoadConfigurationUseCase runs this as its only step.
     */
    fun prefetchConfiguration(): a_2
    fun loadBanner(bannerId: String): a_2
    fun getBanners(): r_2<List<HomeItem>>
}
