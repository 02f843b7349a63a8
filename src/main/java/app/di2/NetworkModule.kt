package app.di2

import app.data.api.ApiCacheResetter
import app.data.api.ApiClient
import app.data.api.AuthorizationInterceptor
import app.data.api.CountryParamInterceptor
import app.network.interceptor2.NetworkErrorInterceptor
import app.reset.Resettable
import appinfo.AppInfoInterceptor
import calladapter.CallAdapterFactoryProvider
import debugtools.DebugNetworkTools
import forms.LoginForm
import shopurl.ShopUrlProvider
import com.callaria.android.data.entity.AppliedFilterDtoAdapter
import com.callaria.android.data.entity.BrandAdapter
import com.callaria.android.data.entity.FilterDtoAdapter
import com.callaria.android.data.entity.PlpElementDtoAdapter
import com.callaria.android.data.entity.UserLoginAdapter
import com.callaria.android.data.entity.dto.AppliedFilterDto
import com.callaria.android.data.entity.dto.BrandDto
import com.callaria.android.data.entity.dto.FilterDto
import com.callaria.android.data.entity.dto.PlpElementDto
import com.callaria.android.data.entity.dto.ProductListItemDto
import com.callaria.android.data.entity.dto.UserLoginDto
import com.callaria.android.data.entity.typeadapter.ProductListItemTypeAdapter
import dagger.Module
import dagger.Provides
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import javax.inject.Named
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Module providing network components (OkHttpClient, Gson, Retrofit, etc.)
 */
@Module
class NetworkModule {

    /**
     * Each DTO class is paired with its own adapter. A DTO that needs custom parsing must be added
     * as another pair here.
     */
    @Provides
    fun provideGson(): f9.d_2 = f9.e_2()
        .c(BrandDto::class.java, BrandAdapter())
        .c(FilterDto::class.java, FilterDtoAdapter())
        .c(UserLoginDto::class.java, UserLoginAdapter())
        .c(AppliedFilterDto::class.java, AppliedFilterDtoAdapter())
        .c(PlpElementDto::class.java, PlpElementDtoAdapter())
        .c(ProductListItemDto::class.java, ProductListItemTypeAdapter())
        .b()

    /**
     * Resettable consumers reach ApiClient only through ApiCacheResetter.
     */
    @Provides
    fun provideApiClient(apiClient: ApiClient): Resettable = ApiCacheResetter(apiClient)

    @Provides
    fun provideOkHttpClient(
        configWrapper: LoginForm
    ): Al.n_2 = Al.n_2.a_2().apply {
        g(false)
        h(false)

        // Debug-only tooling, so release builds get this client without logging.
        if (configWrapper.isDebugBuild()) {
            DebugNetworkTools.configureNetwork(this)

            // HEADERS logs request and response lines with their headers, never bodies.
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                b(HttpLoggingInterceptor.Level.HEADERS)
            }
            // The same logging instance is passed to both b and a.
            b(loggingInterceptor)
            a(loggingInterceptor)
        }
    }.c()

    /**
     * Takes the unnamed client, so these calls get neither the cookie jar nor the interceptors of
     * the authenticated client. The base URL is read once, when this runs.
     */
    @Provides
    fun provideRetrofit(
        okHttpClient: Al.n_2,
        gson: f9.d_2,
        shopUrlProvider: ShopUrlProvider,
        callAdapterFactory: CallAdapterFactoryProvider
    ): `in`.y_2 = `in`.y_2.b_2()
        .c(shopUrlProvider.getUrl(ShopUrl.API_BASE))
        .b(kn.a_2.f(gson))
        .a(callAdapterFactory.create())
        .g(okHttpClient)
        .e()

    @Provides
    @Named("authenticated")
    fun provideAuthenticatedOkHttpClient(
        paramsInterceptor: CountryParamInterceptor,
        authInterceptor: AuthorizationInterceptor,
        networkInterceptor: NetworkErrorInterceptor,
        appInfoInterceptor: AppInfoInterceptor,
        cookieJar: Al.h_2,
        configWrapper: LoginForm
    ): Al.n_2 = Al.n_2.a_2().apply {
        // The cookie jar is the WebviewCookieHandler bound as Al.h_2 in AppModule.
        f(cookieJar)
        N(true)
        if (configWrapper.isDebugBuild()) {
            DebugNetworkTools.configureNetwork(this)

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                b(HttpLoggingInterceptor.Level.HEADERS)
            }
            b(loggingInterceptor)
            a(loggingInterceptor)

            // Analytics debug tools are applied only inside a debug build, whatever
            // isAnalyticsDebugEnabled returns elsewhere.
            if (configWrapper.isAnalyticsDebugEnabled()) {
                DebugNetworkTools.configureAnalytics(this)
            }
        }

        // These four are registered after the debug tools, in this fixed order. Place any new one
        // with that order in mind.
        a(authInterceptor)
        a(paramsInterceptor)
        a(appInfoInterceptor)
        a(networkInterceptor)

    }.c()
}
