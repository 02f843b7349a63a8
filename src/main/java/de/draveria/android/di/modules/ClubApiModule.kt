/*
 * Factory functions for the HTTP stack: a retrying client, a caching client with interceptors and
 * cookies, a client that does not follow redirects, a Gson set up for polymorphic campaign DTOs,
 * and a Retrofit bound to one host. createCachingClient and createRetrofit both take the host from
 * HostResolver.getHost, so the cache directory and the base URL refer to the same host. Nothing is
 * shared between calls; each call builds new objects.
 */
package de.draveria.android.di.modules

import android.content.Context
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import de.draveria.android.HostResolver
import de.draveria.android.data.entity.dto.campaign.GridContentDto
import de.draveria.android.data.entity.dto.campaign.RichContentImageDto
import de.draveria.android.data.entity.dto.campaign.RichContentItemDto
import de.draveria.android.data.entity.dto.campaign.RichContentVideoDto
import de.draveria.android.data.entity.dto.campaign.ThemeDayDto
import de.draveria.android.data.entity.dto.campaign.ci.ContentInfusionTypeAdapter
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import shop.campaign.parsing.ThemeDayDeserializer
import de.draveria.android.data.retrofit.interceptor.AuthInterceptor
import de.draveria.android.data.retrofit.interceptor.ParamsInterceptor
import de.draveria.android.data.retrofit.interceptor.RequestVerificationInterceptor
import de.draveria.android.retrofit.WebviewCookieHandler

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class ClubApiModule {

    companion object {

        @JvmStatic
        fun createClient(): OkHttpClient =
            OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .build()

        @JvmStatic
        fun createGson(): Gson {
            // The JSON "type" field picks the subtype: "image" maps to RichContentImageDto and
            // "vimeo_video" to RichContentVideoDto; a label with no registered subtype makes
            // deserialization fail.
            val runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(RichContentItemDto::class.java, "type")
            runtimeTypeAdapterFactory.registerSubtype(RichContentImageDto::class.java, "image")
            runtimeTypeAdapterFactory.registerSubtype(RichContentVideoDto::class.java, "vimeo_video")
            return GsonBuilder()
                .registerTypeAdapter(GridContentDto::class.java, ContentInfusionTypeAdapter())
                .registerTypeAdapter(ThemeDayDto::class.java, ThemeDayDeserializer())
                .registerTypeAdapterFactory(runtimeTypeAdapterFactory)
                .create()
        }

        @JvmStatic
        fun createCachingClient(
            context: Context,
            paramsInterceptor: ParamsInterceptor,
            authInterceptor: AuthInterceptor,
            cookieJar: WebviewCookieHandler,
            requestVerificationInterceptor: RequestVerificationInterceptor,
            isCachingEnabled: Provider<Boolean>
        ): OkHttpClient {
            // The host names the cache directory, so each host gets its own cache: host h uses
            // cacheDir/cache_h.
            val host: String = HostResolver.getHost(context)
            val baseBuilder = OkHttpClient().newBuilder()
            baseBuilder.cookieJar(cookieJar)
            baseBuilder.connectTimeout(10L, TimeUnit.SECONDS)
            baseBuilder.readTimeout(30L, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added: params first, then auth,
            // then request verification.
            baseBuilder.addInterceptor(paramsInterceptor)
            baseBuilder.addInterceptor(authInterceptor)

            // The provider is read only once, when the client is built, so a later change takes
            // effect only on a new client.
            if (isCachingEnabled.get()) {
                // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB limit.
                val cache = Cache(
                    File(context.cacheDir, "cache_$host"),
                    20971520L)
                baseBuilder.cache(cache)
            }
            // Added last, so it sees the request after params and auth have run; the optional
            // cache does not change this order.
            baseBuilder.addInterceptor(requestVerificationInterceptor)
            return baseBuilder.build()
        }

        /**
         * With both redirect kinds off, 3xx responses reach the caller unchanged.
         */
        @JvmStatic
        fun createBasicClient(): OkHttpClient =
            OkHttpClient()
                .newBuilder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build()

        @JvmStatic
        fun createRetrofit(context: Context, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            val uri = Uri.Builder()
                .scheme("https")
                .authority(HostResolver.getHost(context)).build().toString()
            return Retrofit.Builder()
                .baseUrl(uri)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
        }

        /**
         * The version suffix is a literal, separate from the value that getClubVersion reads.
         */
        @JvmStatic
        fun createUserAgent(context: Context): String =
            context.packageName + "/1.12.25"

    }
}
