package backend

import android.content.Context
import app.cart2.UrlBuilder2Impl
import app.data.api.ApiClient
import app.di2.NetworkModule
import app.preferences3.AppSettings
import calladapter.CallAdapterFactory
import config.ConfigWrapper
import de.draveria.shared.data.config.DeviceType
import locale.AppLocaleManager
import shop.ShopUrlBuilder

/** The Shop API client as the Shop network module builds it, on the stand-in's address. */
fun shopApiClientOf(context: Context, settings: AppSettings, server: BackendServer): ApiClient {
    settings.setShopApiBaseUrl(server.baseUrl() + "now-api/")
    val configWrapper = ConfigWrapper(context)
    val urls = ShopUrlBuilder(context, AppLocaleManager(context, settings), DeviceType.PHONE, UrlBuilder2Impl(), configWrapper, settings)
    val module = NetworkModule()
    val retrofit = module.provideRetrofit(module.provideOkHttpClient(configWrapper), module.provideGson(), urls, CallAdapterFactory())
    return ApiClient { retrofit }
}
