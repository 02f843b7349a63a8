/*
 * Supplies app-wide objects through static factory functions: the Room database and its DAO, a
 * Gson configured for polymorphic campaign content, several OkHttp clients, the Retrofit instance,
 * preferences, values about the signed-in user, and platform and SDK singletons. Network setup
 * runs from createGson and createApiClient into createRetrofit. HostResolver.getHost is read
 * separately in createApiClient, for the cache directory, and in createRetrofit, for the base URL,
 * so both follow the host that call returns at build time. No function keeps state between calls.
 */
package de.draveria.android.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.util.LruCache
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.appboy.Appboy
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.draveria.android.HostResolver
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.shared.isTablet
import de.draveria.android.data.entity.dto.campaign.GridContentDto
import de.draveria.android.data.entity.dto.campaign.RichContentImageDto
import de.draveria.android.data.entity.dto.campaign.RichContentItemDto
import de.draveria.android.data.entity.dto.campaign.RichContentVideoDto
import de.draveria.android.data.entity.dto.campaign.ThemeDayDto
import de.draveria.android.data.entity.dto.campaign.ci.ContentInfusionTypeAdapter
import de.draveria.android.data.retrofit.adapter.RuntimeTypeAdapterFactory
import de.draveria.android.data.retrofit.adapter.ThemeDayTypeAdapter
import de.draveria.android.data.retrofit.interceptor.AuthInterceptor
import de.draveria.android.data.retrofit.interceptor.ParamsInterceptor
import de.draveria.android.data.retrofit.interceptor.RequestVerificationInterceptor
import de.draveria.android.domain.TimeMachine
import de.draveria.android.domain.authentication.IdentityManager
import de.draveria.android.dp.AppDatabase
import de.draveria.android.dp.UpcomingDao
import de.draveria.android.retrofit.WebviewCookieHandler
import de.draveria.android.toggle.FeatureToggle
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class ClubAppModule {

    companion object {

        /**
         * Ignores all context and always yields false, so whatever consumes it gets a fixed value.
         */
        @JvmStatic
        fun alwaysFalse(): Boolean = false

        private const val VERSION_NAME = "1.12.5"

        // 20 MiB disk cache for API responses
        private const val CACHE_MAX_SIZE = 20971520L

        /**
         * ContextCompat.getSystemService returns null when the service is unavailable, and that
         * null is passed on to callers.
         */
        @JvmStatic
        fun getConnectivityManager(context: Context): ConnectivityManager? {
            return ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        }

        @JvmStatic
        fun getPackageManager(context: Context): PackageManager = context.packageManager

        /**
         * Each call builds a new database object for the same file name, so calling it more than
         * once gives separate instances over one file.
         */
        @JvmStatic
        fun createAppDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "ww-club-android-app")
                    .build()
        }

        /**
         * The DAO comes from the passed database, so it shares that instance's connection and
         * lifecycle.
         */
        @JvmStatic
        fun getUpcomingDao(database: AppDatabase): UpcomingDao {
            return database.upcomingNotificationDao()
        }

        /**
         * A null email becomes the empty string, so callers cannot tell a missing email from an
         * empty one.
         */
        @JvmStatic
        fun getUserEmail(context: Context): String {
            val identityManager = IdentityManager.get(context)
            return identityManager.getUser().email ?: ""
        }

        /**
         * The token is read from the user at call time, with the same empty-string fallback for
         * null.
         */
        @JvmStatic
        fun getUserToken3(context: Context): String {
            val identityManager = IdentityManager.get(context)
            return identityManager.getUser().userToken ?: ""
        }

        /**
         * The customer id is returned as is, without the empty-string fallback used for email and
         * token.
         */
        @JvmStatic
        fun getCustomerId3(context: Context): String {
            val identityManager = IdentityManager.get(context)
            return identityManager.getUser().customerId
        }

        /**
         * Chooses the concrete subclass from the JSON "type" field. For example, an item declared
         * as RichContentItemDto with "type":"vimeo_video" is built as RichContentVideoDto, and
         * "image" gives RichContentImageDto.
         */
        @JvmStatic
        fun createGson(): Gson {
            val richContentFactory = RuntimeTypeAdapterFactory.of(RichContentItemDto::class.java, "type")
                    .registerSubtype(RichContentImageDto::class.java, "image")
                    .registerSubtype(RichContentVideoDto::class.java, "vimeo_video")

            val gsonBuilder = GsonBuilder()
                    .a(GridContentDto::class.java, ContentInfusionTypeAdapter())
                    .a(ThemeDayDto::class.java, ThemeDayTypeAdapter())
                    .registerTypeAdapterFactory(richContentFactory)

            return gsonBuilder.create()
        }

        /**
         * Builds a client without the cookie jar, interceptors or cache that createApiClient adds.
         */
        @JvmStatic
        fun createPlainHttpClient() = OkHttpClient()
                .newBuilder()
                .a(false)
                .b(false)
                .build()

        @JvmStatic
        fun createHttpClient() = OkHttpClient.Builder()
                .c(true)
                .build()

        /**
         * The caching flag is read from the Provider once, while the client is built. Changing it
         * later does not affect a client that already exists.
         */
        @JvmStatic
        fun createApiClient(context: Context,
                            paramsInterceptor: ParamsInterceptor,
                            authInterceptor: AuthInterceptor,
                            cookieJar: WebviewCookieHandler,
                            requestVerificationInterceptor: RequestVerificationInterceptor,
                            isCachingEnabled: Provider<Boolean>): OkHttpClient {
            val host = HostResolver.getHost(context)
            val builder = OkHttpClient()
                    .newBuilder()
                    .cookieJar(cookieJar)
                    .a(10, TimeUnit.SECONDS)
                    .b(30, TimeUnit.SECONDS)
                    .a(paramsInterceptor)
                    .a(authInterceptor)

            if (isCachingEnabled.get()) {
                // The directory name includes the host, so each host has its own response cache.
                // For host "h.example" this is "cache_h.example" under the app cache dir, capped
                // at CACHE_MAX_SIZE bytes.
                val cacheDirectory = File(context.getCacheDir(), "cache_$host")
                builder.cache(Cache(cacheDirectory, CACHE_MAX_SIZE))
            }

            builder.a(requestVerificationInterceptor)

            return builder.build()
        }

        @JvmStatic
        fun createRetrofit(context: Context,
                           okHttpClient: OkHttpClient,
                           gson: Gson): Retrofit {

            val schemeUrl = Uri.Builder()
                    .scheme("https")
                    .authority(HostResolver.getHost(context))
                    .build()
                    .toString()

            return Retrofit.Builder()
                    .baseUrl(schemeUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                    .client(okHttpClient)
                    .build()
        }

        /**
         * With LruCache's default size of one per entry, this holds at most 50 values and evicts
         * the least recently used entry first.
         */
        @JvmStatic
        fun createImageCache(): LruCache<String, CachedValue<Any>> {
            return LruCache(50)
        }

        /**
         * The version part comes from the VERSION_NAME constant, not from the installed package
         * info, giving the package name, a slash, then that constant.
         */
        @JvmStatic
        fun getUserAgent(context: Context): String {
            return context.packageName + "/" + VERSION_NAME
        }

        @JvmStatic
        fun getDefaultPreferences(context: Context): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        /**
         * This is a separate preferences file from getDefaultPreferences, so keys written to one
         * are not visible in the other.
         */
        @JvmStatic
        fun getUserSettings(context: Context): SharedPreferences {
            return context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun isTablet(context: Context): Boolean {
            return context.isTablet()
        }

        /**
         * Login state is read at call time, so the result reflects the moment of the call.
         */
        @JvmStatic
        fun isLoggedIn(context: Context): Boolean {
            val identityManager = IdentityManager.get(context)
            return identityManager.isLoggedIn()
        }

        @JvmStatic
        fun getAppPlatform(context: Context): String {
            // Picks "androidapptablet" when the context reports a tablet, otherwise "androidapp".
            return if (context.isTablet()) "androidapptablet" else "androidapp"
        }

        @JvmStatic
        fun getSelectedShopName(context: Context): String {
            return Utils.getSelectedShopName(context)
        }

        @JvmStatic
        fun getTimeMachine(context: Context): TimeMachine {
            return TimeMachine.from(context)
        }

        /**
         * Returns "0" when the time machine is inactive. Only an active time machine yields its
         * date string.
         */
        @JvmStatic
        fun getTimeMachineDate(timeMachine: TimeMachine): String {
            return if (timeMachine.isActive()) {
                timeMachine.getDate()
            } else {
                "0"
            }
        }

        @JvmStatic
        fun getIdentityManager(context: Context): IdentityManager {
            return IdentityManager.get(context)
        }

        @JvmStatic
        fun getAppboy(context: Context): Appboy {
            return Appboy.getInstance(context)
        }

        @JvmStatic
        fun getFirebaseAnalytics(context: Context): FirebaseAnalytics {
            // Passes the application context, so the analytics instance does not hold the caller's
            // context.
            return FirebaseAnalytics.getInstance(context.applicationContext)
        }

        @JvmStatic
        fun getCurrencySymbol(context: Context): String {
            return context.getString(R.string.currency_symbol)
        }

        @JvmStatic
        fun getSdkVersion(): Int {
            return Build.VERSION.SDK_INT
        }

        /**
         * Each call builds a new options object and a new client for the given context.
         */
        @JvmStatic
        fun getCredentialsClient(context: Context): CredentialsClient {
            val options = CredentialsOptions.Builder()
                    .c()
                    .build()
            return Credentials.getClient(context, options)
        }

        @JvmStatic
        fun getCookieManager(): CookieManager {
            // Returns the process-wide WebView cookie store, shared with every other user of
            // CookieManager.
            return CookieManager.getInstance()
        }

        @JvmStatic
        fun getCallaRiaPackageName(context: Context): String = context.getString(R.string.draveria_now_package_name)

        @JvmStatic
        fun getColumnsNum(context: Context): Int {
            // Read from resources, so the value follows the resource qualifiers matching the
            // context's configuration.
            return context.getResources().getInteger(R.integer.columns_num)
        }

        @JvmStatic
        fun getAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

        /**
         * Each of the toggle functions here and below forwards to FeatureToggle and reads the
         * value at call time.
         */
        @JvmStatic
        fun isFeatureAEnabled(featureToggle: FeatureToggle): Boolean {
            return featureToggle.isFeatureAEnabled()
        }

        @JvmStatic
        fun isFeatureBEnabled(featureToggle: FeatureToggle): Boolean {
            return featureToggle.isFeatureBEnabled()
        }

        @JvmStatic
        fun isFeatureCEnabled(featureToggle: FeatureToggle): Boolean {
            return featureToggle.isFeatureCEnabled()
        }

        @JvmStatic
        fun isFeatureDEnabled(featureToggle: FeatureToggle): Boolean {
            return featureToggle.isFeatureDEnabled()
        }

        @JvmStatic
        fun isFeatureEEnabled(featureToggle: FeatureToggle): Boolean {
            return featureToggle.isFeatureEEnabled()
        }
    }
}
