package di2

import adapter.CallAdapterFactory
import android.content.Context
import android.net.Uri
import app.shop.ApiCacheResetter
import app.shop.ShopApiProvider
import app.campaign2.WebsiteUrlResolver
import appinfo.AppInfoInterceptor
import url2.ExternalUrlChecker
import url2.HostUrlResolver
import club.ClubUrlChecker
import forms.LoginForm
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
import app.network.interceptor.BasicAuthInterceptor
import app.network.interceptor.HeaderInterceptor
import app.network.interceptor.NoNetworkErrorHandler
import app.network.interceptor.OfflineCacheInterceptor
import app.network.interceptor.RequestHashInterceptor
import offline.cache.OfflineResponseLoader
import offline.cache.OfflineResponseSaver
import offline.cache.OfflineResponseStore
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import parsing.PolymorphicTypeAdapterFactory
import shop.campaign.parsing.ThemeDayDeserializer
import app.reset.Resettable
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkModule {
    fun provideApiAdapter(apiClient: ShopApiProvider): Resettable {
        return ApiCacheResetter(apiClient)
    }

    /**
     * Returns the same instance under a different interface, so both types share one state.
     */
    fun provideCheckerAdapter(checker: HostUrlResolver): ClubUrlChecker {
        return checker
    }

    fun provideGson(): f9.d_2 {
        // Chooses the subtype from the JSON "type" field. "image" maps to RichContentImageDto and
        // "vimeo_video" maps to RichContentVideoDto.
        val contentItemAdapterFactory = PolymorphicTypeAdapterFactory.of(
            RichContentItemDto::class.java,
            "type"
        ).registerSubtype(RichContentImageDto::class.java, "image")
            .registerSubtype(RichContentVideoDto::class.java, "vimeo_video")
        val gsonBuilder = f9.e_2()
            .c(
                GridContentDto::class.java,
                ContentInfusionTypeAdapter()
            )
            .c(ThemeDayDto::class.java, ThemeDayDeserializer())
            .d(contentItemAdapterFactory)
        return gsonBuilder.b()
    }

    fun provideHostResolver(hostResolverImpl: WebsiteUrlResolver): HostResolver {
        return hostResolverImpl
    }

    /**
     * The reader and the writer are one store, so saved responses are visible to the loader.
     */
    fun provideCacheReader(cache: OfflineResponseStore): OfflineResponseLoader = cache

    fun provideCacheWriter(cache: OfflineResponseStore): OfflineResponseSaver = cache

    /**
     * Logging is added only when enabled. Level HEADERS logs request and response headers but no
     * bodies.
     */
    fun provideBaseOkHttpClient(configWrapper: LoginForm): Al.n_2 {
        val builder = Al.n_2().B()
            .g(false)
            .h(false)

        if (configWrapper.isLoggingEnabled()) {
            NetworkDebugger.configureNetwork(builder)

            with(HttpLoggingInterceptor()) {
                level = HttpLoggingInterceptor.Level.HEADERS
                builder.b(this)
                builder.a(this)
            }
        }

        return builder.c()
    }

    fun provideNetworkChecker(checker: ExternalUrlChecker): DeeplinkMatcher {
        return checker
    }

    fun provideRetrofit(
        okHttpClient: Al.n_2,
        gson: f9.d_2,
        callAdapterFactory: CallAdapterFactory,
        hostResolver: HostResolver
    ): `in`.y_2 {
        val baseUrl = Uri.Builder().scheme("https").authority(hostResolver.getHost()).build().toString()
        return `in`.y_2.b_2().c(baseUrl)
            .b(kn.a_2.f(gson))
            .a(callAdapterFactory.create())
            .g(okHttpClient)
            .e()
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
        configWrapper: LoginForm,
        hostResolver: HostResolver
    ): Al.n_2 {
        // The host is read once. It names the cache directory, for example "cache_<host>", so each
        // host keeps a separate HTTP cache.
        val host = hostResolver.getHost()
        val builder = Al.n_2().B()
        builder.f(cookieJar)

        // Timeouts
        builder.e(10, TimeUnit.SECONDS)
            .M(30, TimeUnit.SECONDS)

        builder.a(paramsInterceptor)

        // Read only when the client is built. Toggling it later has no effect on this client.
        if (isCachingEnabled.get()) {
            val cacheFile = File(context.cacheDir, "cache_$host")
            // 20 MiB = 20 × 1024 × 1024 = 20,971,520 bytes.
            val cache = Cache(cacheFile, 20L * 1024 * 1024)
            builder.d(cache)
        }

        // Basic Auth Interceptor
        builder.a(authInterceptor)

        // App Interceptor
        builder.a(appInfoInterceptor)

        // Analytics debugging is configured only when logging is enabled as well.
        if (configWrapper.isLoggingEnabled()) {
            NetworkDebugger.configureNetwork(builder)

            with(HttpLoggingInterceptor()) {
                level = HttpLoggingInterceptor.Level.HEADERS
                builder.b(this)
                builder.a(this)
                if (configWrapper.isAnalyticsEnabled()) {
                    NetworkDebugger.configureAnalytics(builder)
                }
            }
        }

        // Interceptors added through the same call run in the order added. These come last, so
        // they see the request after the header, auth and app-info changes.
        builder.a(requestVerificationInterceptor)
            .a(offlineCacheInterceptor)
            .a(networkInterceptor)

        return builder.c()
    }
}
