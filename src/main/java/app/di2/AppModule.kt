/*
 * Dagger module that binds app-wide services: a cookie jar, a credentials client, Firebase
 * analytics and performance tracing, permission checkers, locale-driven language and error text,
 * and a clock. Most providers take an unqualified Context, and this module binds that Context
 * itself in provideLocalizedContext by wrapping the application context in LocaleManager's locale.
 * As a result, Resources, PackageManager and the string-backed services all receive the
 * locale-wrapped context. No provider here is scoped, so each injection builds a new object unless
 * the library call it makes hands back a shared instance.
 */
package app.di2

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import com.google.firebase.analytics.FirebaseAnalytics
import de.draveria.android.retrofit.WebviewCookieHandler
import de.draveria.shared.withLocale
import app.tracing.FirebasePerformanceTracer
import app.tracing.PerformanceTracer
import app.strings.LocalizedStringsProvider
import app.error.mapper.ErrorMapper
import daltaBex.DrataViaRepository
import analytics.LocaleDrataViaRepository
import permissions2.CameraPermissionChecker
import permissions2.StoragePermissionChecker
import locale.LocaleManager
import time.TimeProvider
import time.TimeProviderImpl
import webview.WebViewProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.CookieJar
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.firebase.perf.FirebasePerformance

/**
 * Module providing generic app components (FirebaseAnalytics, Context, PackageManager, Resources, etc.)
 */
@Module
open class AppModule {

    /**
     * Builds the CookieJar from the WebViewProvider; the authenticated OkHttpClient in
     * NetworkModule takes this binding.
     */
    @Provides
    fun provideCookieHandler(
            webViewProvider: WebViewProvider
    ): CookieJar = WebviewCookieHandler(
            webViewProvider
    )

    /**
     * forceEnableSaveDialog makes the credentials client show its save-password prompt instead of
     * leaving it to the platform.
     */
    @Provides
    fun provideWebClient(context: Context): CredentialsClient = Credentials.getClient(
        context,
        CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build()
    )

    /**
     * Unwraps to the application context, so analytics is not handed the locale wrapper that this
     * module binds as Context.
     */
    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics
            .getInstance(context.applicationContext)

    @Provides
    fun provideFirebasePerformance(): FirebasePerformance = FirebasePerformance.getInstance()

    /**
     * PerformanceTracer consumers go through FirebasePerformanceTracer, which wraps the FirebasePerformance
     * instance provided above.
     */
    @Provides
    fun providePerformanceTracker(firebasePerformance: FirebasePerformance): PerformanceTracer =
            FirebasePerformanceTracer(
                    firebasePerformance
            )

    /**
     * Builds a new CameraPermissionChecker from the locale-wrapped Context on every injection.
     */
    @Provides
    fun provideStorage(context: Context): CameraPermissionChecker = CameraPermissionChecker(context)

    /**
     * DrataViaRepository is served by the locale-based repository built from LocaleManager.
     */
    @Provides
    fun provideLanguageService(localeManager: LocaleManager): DrataViaRepository =
            LocaleDrataViaRepository(
                    localeManager
            )

    /**
     * ErrorMapper is served by LocalizedStringsProvider, built from the context and LocaleManager.
     */
    @Provides
    fun provideAnalyticsWrapper(
            context: Context,
            localeManager: LocaleManager
    ): ErrorMapper {
        // The Context here is the locale-wrapped one from provideLocalizedContext, so any text it
        // resolves follows LocaleManager.
        return LocalizedStringsProvider(context, localeManager)
    }

    /**
     * This is the only unqualified Context binding in the module. Because it is unscoped,
     * getLocale is read again on each injection, so a locale change reaches objects that are built
     * after it.
     */
    @Provides
    fun provideLocalizedContext(
            @ApplicationContext context: Context,
            localeManager: LocaleManager
    ): Context = context.withLocale(localeManager.getLocale())

    @Provides
    fun providePackageManager(context: Context): PackageManager = context.packageManager

    /**
     * Comes from the locale-wrapped Context, so resource lookups use LocaleManager's locale rather
     * than the device default.
     */
    @Provides
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    /**
     * Every TimeProvider consumer gets its time through this binding, so one change here swaps it
     * everywhere.
     */
    @Provides
    fun provideClock(): TimeProvider = TimeProviderImpl()

    /**
     * Builds a new StoragePermissionChecker from the same Context on every injection.
     */
    @Provides
    fun provideSharedStorage(context: Context): StoragePermissionChecker {
        return StoragePermissionChecker(context)
    }
}
