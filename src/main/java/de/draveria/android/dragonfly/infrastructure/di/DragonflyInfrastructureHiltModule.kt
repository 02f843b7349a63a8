/*
 * Builds the infrastructure objects the app depends on: two OkHttp clients, a Retrofit instance
 * and the ProductApi created from it, coroutine dispatchers, preference storage, time and ID
 * sources, and analytics. The factories chain together. provideConfiguration reads the config from
 * CountryConfigProvider, provideRetrofit takes a client and that configuration to set the base
 * URL, and provideApi turns the Retrofit into a ProductApi. provideCookieJar gives the
 * authenticated client a CookieJar backed by WebviewCookieHandler over the webview provider. The
 * user session store built from the DataStore is also an input to the analytics tracker.
 */
package de.draveria.android.dragonfly.infrastructure.di

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import analytics.common.AnalyticsHolder
import analytics.common.AnalyticsSingleton
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import shop.network.api.ProductApi
import clock.SystemClock2
import config.CountryConfigProvider
import config.Configuration as Configuration2
import app.core.IoExceptionInterceptor
import app.core.UuidGenerator
import de.draveria.android.dragonfly.infrastructure.webview.WebviewCookieHandler
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import appinfo.AppInfoInterceptor
import okhttp3.Interceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import uuid.ClockModel
import okhttp3.MediaType.Companion.toMediaType
import time.TimeProvider
import webview.WebViewProvider as CookieManagerAccessor
import java.util.concurrent.TimeUnit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import analytics.EventCache
import app.analytics.store.AnalyticsTracker
import de.draveria.android.dragonfly.infrastructure.analytics.AnalyticsImpl
import tracking.TrackingConsentSource
import de.draveria.android.dragonfly.infrastructure.analytics.EventCacheImpl
import de.draveria.android.dragonfly.infrastructure.persistence.AppPreferencesImpl
import de.draveria.android.dragonfly.infrastructure.persistence.UserSessionStoreImpl
import user.settings.AppPreferences
import user.settings.UserSessionStore

/**
 * Dagger module for infrastructure
 */
abstract class DragonflyInfrastructureHiltModule {

    companion object {
        /**
         * Names the file that providePreferencesDataStore creates through
         * preferencesDataStoreFile; it is separate from the SharedPreferences file named below, so
         * the two stores do not share data.
         */
        private const val SHARED_APPS_FILE_NAME = "dragonfly_data_store"
        private const val SHARED_APPS_PREFS_NAME = "shared_apps_prefs"

        fun provideApi(retrofit: Retrofit): ProductApi = retrofit
            .create(ProductApi::class.java)

        /**
         * Create the client with the configuration required to execute simple API requests that
         * are not authenticated with the Auth interceptor.
         */
        fun provideRepositoryClient(
            appInfoInterceptor: AppInfoInterceptor
        ): OkHttpClient = OkHttpClient().newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(appInfoInterceptor)
            .addInterceptor(IoExceptionInterceptor())
            .build()

        // Coroutine dispatchers

        fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

        fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

        fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

        /**
         * Create the client with the configuration required to execute authenticated
         * API requests.
         */
        fun provideAuthenticatedClient(
            authInterceptor: Interceptor,
            appInfoInterceptor: AppInfoInterceptor,
            urlEncodingInterceptor: Interceptor,
            cookieJar: CookieJar
        ): OkHttpClient {
            // Unlike the repository client, this builder keeps OkHttp's default of following
            // redirects and adds a cookie jar. Interceptors run in the order added: auth first,
            // then app info, then URL encoding, each seeing the request as changed by the one
            // before.
            return OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(authInterceptor)
                .addInterceptor(appInfoInterceptor)
                .addInterceptor(urlEncodingInterceptor)
                .cookieJar(cookieJar)
                .build()
        }

        fun provideCookieJar(webViewProvider: CookieManagerAccessor): CookieJar {
            return WebviewCookieHandler(webViewProvider)
        }

        /**
         * Asks the system on every call, so the answer reflects the notification setting at the
         * time of the call.
         */
        fun isNotificationsEnabled(
            context: Context
        ): Boolean = NotificationManagerCompat.from(context)
            .areNotificationsEnabled()

        fun provideRetrofit(
            okHttpClient: OkHttpClient,
            configuration: Configuration2
        ): Retrofit {
            val contentType = "application/json".toMediaType()
            // ignoreUnknownKeys lets responses carry fields the models lack without failing;
            // encodeDefaults set to false leaves properties still at their default values out of
            // request bodies.
            val json = Json {
                ignoreUnknownKeys = true
                encodeDefaults = false
            }
            // The base URL is https plus the configured host, so any path inside the host value
            // must end in a slash for Retrofit to accept it.
            return Retrofit.Builder()
                .baseUrl("https://${configuration.urls.host}")
                .addConverterFactory(json.asConverterFactory(contentType))
                .client(okHttpClient)
                .build()
        }

        /**
         * Uses the application context, so the returned SharedPreferences is not tied to the
         * lifetime of the passed context; MODE_PRIVATE limits the file to this app.
         */
        fun provideSharedPreferences(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(
                SHARED_APPS_PREFS_NAME,
                Context.MODE_PRIVATE
            )

        fun provideTimeProvider(): TimeProvider = SystemClock2()

        fun provideClockModel(): ClockModel = UuidGenerator()

        fun provideConfiguration(configurationProvider: CountryConfigProvider): Configuration2 =
            configurationProvider.config

        fun provideAnalyticsHolder(
            context: Context
        ): AnalyticsHolder = AnalyticsSingleton(context)

        fun providePreferencesDataStore(
            context: Context
        ): DataStore<Preferences> {
            // No migrations run, and DataStore calls produceFile lazily to find the file in the
            // app's files directory. DataStore does not allow two active instances for the same
            // file in one process, so this should be created only once.
            return PreferenceDataStoreFactory.create(
                migrations = emptyList(),
                produceFile = { context.preferencesDataStoreFile(SHARED_APPS_FILE_NAME) }
            )
        }

        // The implementations behind the interfaces the Dragonfly view models take (their @Binds
        // are missing from this module). Both stores take the one DataStore instance above.

        fun provideAppPreferences(dataStore: DataStore<Preferences>): AppPreferences =
            AppPreferencesImpl(dataStore)

        fun provideUserSessionStore(dataStore: DataStore<Preferences>): UserSessionStore =
            UserSessionStoreImpl(dataStore)

        fun provideEventCache(): EventCache = EventCacheImpl()

        /**
         * One instance for the app: its init() sets up the holder's Segment instance once.
         */
        fun provideAnalyticsTracker(
            analyticsHolder: AnalyticsHolder,
            userSessionStore: UserSessionStore,
            context: Context,
            trackingConsentSource: TrackingConsentSource,
            defaultDispatcher: CoroutineDispatcher,
            configuration: Configuration2,
        ): AnalyticsTracker = AnalyticsImpl(
            analyticsHolder,
            userSessionStore,
            context,
            trackingConsentSource,
            defaultDispatcher,
            configuration,
        )
    }
}
