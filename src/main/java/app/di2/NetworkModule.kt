/*
 * Builds the HTTP stack. Gson gets custom adapters for several DTO types. A plain OkHttpClient,
 * with redirects turned off, backs the Retrofit instance. A separate client named "authenticated"
 * adds the cookie jar, retries and a fixed chain of interceptors. Debug builds only add header
 * logging and debug network tooling to both clients. Retrofit takes the unqualified client, so its
 * calls pass through none of the authenticated client's interceptors or its cookie jar.
 */
package app.di2

import app.data.api.ApiCacheResetter
import app.data.api.ApiClient
import app.data.api.AuthorizationInterceptor
import app.data.api.CountryParamInterceptor
import app.network.interceptor2.NetworkErrorInterceptor
import app.reset.Resettable
import appinfo.AppInfoInterceptor
import calladapter.CallAdapterFactory as CallAdapterFactoryProvider
import debug.NetworkDebugger as DebugNetworkTools
import config.ConfigWrapper
import urls.ShopUrlProvider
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
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import okhttp3.CookieJar
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module providing network components (OkHttpClient, Gson, Retrofit, etc.)
 */
@Module
class NetworkModule {

    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(BrandDto::class.java, BrandAdapter())
        .registerTypeAdapter(FilterDto::class.java, FilterDtoAdapter())
        .registerTypeAdapter(UserLoginDto::class.java, UserLoginAdapter())
        .registerTypeAdapter(AppliedFilterDto::class.java, AppliedFilterDtoAdapter())
        .registerTypeAdapter(PlpElementDto::class.java, PlpElementDtoAdapter())
        .registerTypeAdapter(ProductListItemDto::class.java, ProductListItemTypeAdapter())
        .create()

    /**
     * Exposes the ApiClient to Resettable consumers through an ApiCacheResetter.
     */
    @Provides
    fun provideApiClient(apiClient: ApiClient): Resettable = ApiCacheResetter(apiClient)

    @Provides
    fun provideOkHttpClient(
        configWrapper: ConfigWrapper
    ): OkHttpClient = OkHttpClient.Builder().apply {
        // Redirects are not followed, so a 3xx response reaches the caller as it came back instead
        // of being chased by OkHttp.
        followRedirects(false)
        followSslRedirects(false)

        // Debug tooling and logging are attached only when ConfigWrapper reports a debug build;
        // release clients get neither.
        if (configWrapper.isDebugBuild()) {
            DebugNetworkTools.configureNetwork(this)

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // HEADERS logs request and response lines and headers but never bodies.
                level = HttpLoggingInterceptor.Level.HEADERS
            }
            // The same logging instance is passed to both addNetworkInterceptor and addInterceptor.
            addNetworkInterceptor(loggingInterceptor)
            // The application-level copy logs the request as the caller built it. The
            // network-level copy logs what goes on the wire after OkHttp adds its own headers.
            addInterceptor(loggingInterceptor)
        }
    }.build()

    /**
     * Uses the unqualified OkHttpClient. Retrofit's baseUrl throws IllegalArgumentException unless
     * the API_BASE URL's path ends in a slash.
     */
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
        shopUrlProvider: ShopUrlProvider,
        callAdapterFactory: CallAdapterFactoryProvider
    ): Retrofit = Retrofit.Builder()
        .baseUrl(shopUrlProvider.getUrl(ShopUrl.API_BASE))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(callAdapterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * Client for authenticated calls; the name "authenticated" is how callers select it instead of
     * the plain client.
     */
    @Provides
    @Named("authenticated")
    fun provideAuthenticatedOkHttpClient(
        paramsInterceptor: CountryParamInterceptor,
        authInterceptor: AuthorizationInterceptor,
        networkInterceptor: NetworkErrorInterceptor,
        appInfoInterceptor: AppInfoInterceptor,
        cookieJar: CookieJar,
        configWrapper: ConfigWrapper
    ): OkHttpClient = OkHttpClient.Builder().apply {
        // The cookie jar is the WebviewCookieHandler bound as CookieJar in AppModule.
        cookieJar(cookieJar)
        // Retries connectivity failures. This is OkHttp's default, set here explicitly.
        retryOnConnectionFailure(true)
        if (configWrapper.isDebugBuild()) {
            DebugNetworkTools.configureNetwork(this)

            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.HEADERS
            }
            addNetworkInterceptor(loggingInterceptor)
            // These logging interceptors are added before the auth and params interceptors below,
            // so the application-level log shows each request before authorization and country
            // parameters are applied.
            addInterceptor(loggingInterceptor)

            // Checked only inside the debug branch, so analytics debugging can never be switched
            // on in a release build.
            if (configWrapper.isAnalyticsDebugEnabled()) {
                DebugNetworkTools.configureAnalytics(this)
            }
        }

        // OkHttp runs application interceptors in the order they are added. Authorization runs
        // first, then country params and app info, and NetworkErrorInterceptor runs last, nearest
        // the network, which makes it the first to see each response.
        addInterceptor(authInterceptor)
        addInterceptor(paramsInterceptor)
        addInterceptor(appInfoInterceptor)
        addInterceptor(networkInterceptor)

    }.build()
}
