/*
 * Assembles Gson, two OkHttp clients and Retrofit for the app's API calls. Several methods only
 * hand back an implementation typed as its interface; the offline response store serves as both
 * loader and saver. Retrofit combines the Gson converter, a call adapter, a client and an https
 * base URL built from the resolved host. The base client does not follow redirects. The
 * authenticated client adds cookies, timeouts, an optional disk cache and a fixed chain of
 * interceptors, with logging only when the config enables it.
 */
package di2

import calladapter.CallAdapterFactory
import android.content.Context
import android.net.Uri
import app.shop.ApiCacheResetter
import app.shop.ShopApiProvider
import host.HostResolverImpl
import appinfo.AppInfoInterceptor
import url2.ExternalUrlChecker
import url2.HostUrlResolver
import app.links.ClubUrlChecker
import config.ConfigWrapper
import de.draveria.android.data.entity.dto.campaign.GridContentDto
import de.draveria.android.data.entity.dto.campaign.RichContentImageDto
import de.draveria.android.data.entity.dto.campaign.RichContentItemDto
import de.draveria.android.data.entity.dto.campaign.RichContentVideoDto
import de.draveria.android.data.entity.dto.campaign.ThemeDayDto
import de.draveria.android.data.entity.dto.campaign.ci.ContentInfusionTypeAdapter
import de.draveria.android.retrofit.WebviewCookieHandler
import debug.NetworkDebugger
import app.deeplink3.DeeplinkMatcher
import host.HostResolver
import de.draveria.android.data.retrofit.interceptor.AuthInterceptor as BasicAuthInterceptor
import de.draveria.android.data.retrofit.interceptor.ParamsInterceptor as HeaderInterceptor
import app.network.interceptor2.NetworkErrorInterceptor as NoNetworkErrorHandler
import app.network.interceptor.OfflineCacheInterceptor
import de.draveria.android.data.retrofit.interceptor.RequestVerificationInterceptor as RequestHashInterceptor
import offline.cache.OfflineResponseLoader
import offline.cache.OfflineResponseSaver
import offline.cache.OfflineResponseStore
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import shop.campaign.parsing.ThemeDayDeserializer
import app.reset.Resettable
import java.io.File
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {
    fun provideApiAdapter(apiClient: ShopApiProvider): Resettable {
        return ApiCacheResetter(apiClient)
    }

    fun provideCheckerAdapter(checker: HostUrlResolver): ClubUrlChecker {
        return checker
    }

    fun provideGson(): Gson {
        // The "type" field picks the subclass: "image" parses as RichContentImageDto and
        // "vimeo_video" as RichContentVideoDto. Any other label makes RuntimeTypeAdapterFactory
        // throw while parsing.
        val contentItemAdapterFactory = RuntimeTypeAdapterFactory.of(
            RichContentItemDto::class.java,
            "type"
        ).registerSubtype(RichContentImageDto::class.java, "image")
            .registerSubtype(RichContentVideoDto::class.java, "vimeo_video")
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(
                GridContentDto::class.java,
                ContentInfusionTypeAdapter()
            )
            .registerTypeAdapter(ThemeDayDto::class.java, ThemeDayDeserializer())
            .registerTypeAdapterFactory(contentItemAdapterFactory)
        return gsonBuilder.create()
    }

    fun provideHostResolver(hostResolverImpl: HostResolverImpl): HostResolver {
        return hostResolverImpl
    }

    /**
     * The same store object is returned here and by provideCacheWriter, so responses saved through
     * one are read back through the other.
     */
    fun provideCacheReader(cache: OfflineResponseStore): OfflineResponseLoader = cache

    fun provideCacheWriter(cache: OfflineResponseStore): OfflineResponseSaver = cache

    fun provideBaseOkHttpClient(configWrapper: ConfigWrapper): OkHttpClient {
        // With both redirect options off, 3xx responses reach the caller unchanged instead of
        // being followed.
        val builder = OkHttpClient().newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)

        if (configWrapper.isLoggingEnabled()) {
            NetworkDebugger.configureNetwork(builder)

            // One logger is registered both as a network and as an application interceptor, so
            // requests are logged before and after OkHttp's own processing.
            with(HttpLoggingInterceptor()) {
                level = HttpLoggingInterceptor.Level.HEADERS
                builder.addNetworkInterceptor(this)
                builder.addInterceptor(this)
            }
        }

        return builder.build()
    }

    fun provideNetworkChecker(checker: ExternalUrlChecker): DeeplinkMatcher {
        return checker
    }

    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
        callAdapterFactory: CallAdapterFactory,
        hostResolver: HostResolver
    ): Retrofit {
        // The base URL is the https scheme plus the host from HostResolver, with no path. The host
        // is read once, when Retrofit is built.
        val baseUrl = Uri.Builder().scheme("https").authority(hostResolver.getHost()).build().toString()
        return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(callAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun provideAuthenticatedOkHttpClient(
        context: Context,
        paramsInterceptor: HeaderInterceptor,
        networkInterceptor: NoNetworkErrorHandler,
        authInterceptor: BasicAuthInterceptor,
        offlineCacheInterceptor: OfflineCacheInterceptor,
        appInfoInterceptor: AppInfoInterceptor,
        cookieJar: WebviewCookieHandler,
        requestVerificationInterceptor: RequestHashInterceptor,
        isCachingEnabled: javax.inject.Provider<Boolean>,
        configWrapper: ConfigWrapper,
        hostResolver: HostResolver
    ): OkHttpClient {
        val host = hostResolver.getHost()
        val builder = OkHttpClient().newBuilder()
        // Cookies are stored and sent through WebviewCookieHandler.
        builder.cookieJar(cookieJar)

        // Timeouts
        builder.connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)

        // Application interceptors run in the order they are added. Requests pass through params,
        // auth, app info, logging, verification, offline cache and network error handling in that
        // order, and responses come back in reverse.
        builder.addInterceptor(paramsInterceptor)

        // The Provider is read only once, at build time, so changing the setting later does not
        // affect a client that already exists.
        if (isCachingEnabled.get()) {
            val cacheFile = File(context.cacheDir, "cache_$host")
            // The size is 20 × 1024 × 1024 = 20,971,520 bytes. The folder name includes the host,
            // so each host gets its own cache folder.
            val cache = Cache(cacheFile, 20L * 1024 * 1024)
            builder.cache(cache)
        }

        // Basic Auth Interceptor
        builder.addInterceptor(authInterceptor)

        // App Interceptor
        builder.addInterceptor(appInfoInterceptor)

        if (configWrapper.isLoggingEnabled()) {
            NetworkDebugger.configureNetwork(builder)

            with(HttpLoggingInterceptor()) {
                level = HttpLoggingInterceptor.Level.HEADERS
                builder.addNetworkInterceptor(this)
                builder.addInterceptor(this)
                // Analytics debugging is nested inside the logging check, so it is set up only
                // when logging is also enabled.
                if (configWrapper.isAnalyticsEnabled()) {
                    NetworkDebugger.configureAnalytics(builder)
                }
            }
        }

        // Because these three are added last, they see each request after every earlier
        // interceptor has changed it.
        builder.addInterceptor(requestVerificationInterceptor)
            .addInterceptor(offlineCacheInterceptor)
            .addInterceptor(networkInterceptor)

        return builder.build()
    }
}
