/*
 * Gathers stateless helper functions that turn a Context, FeatureToggle, config or session object
 * into plain values or ready-built library objects. Most feature checks just read one
 * FeatureToggle property. Others build ExoPlayer media caching and renderer factories, a Firebase
 * analytics instance, a localized string source and login-prompt state. Nothing is kept between
 * calls, so every factory call returns a newly built object.
 */
package di2

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat
import app.campaign2.ResourceIdsSecondary
import app.campaign2.StringRes
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigWrapper
import country.CountryCodePersistence
import app.error.mapper.ErrorMapper
import app.featuretoggle.FeatureToggle
import locale.LocaleManager
import app.preferences3.AppSettings
import user.session.UserSession
import app.strings.LocalizedStringsProvider
import time.TimeProvider
import time.TimeProviderImpl
import app.sharing.LoginPromptState

/**
 * The class is abstract and all members sit in the companion object, so callers use them through
 * the class name and never create an instance.
 */
abstract class AppProviders {
    companion object {
        fun getAppName(context: Context): String = context.getString(StringRes.appName)

        fun isCheckoutV2Enabled(featureToggle: FeatureToggle): Boolean = featureToggle.isCheckoutV2Enabled

        fun isNewNavigationEnabled(featureToggle: FeatureToggle): Boolean = featureToggle.isNewNavigationEnabled

        fun isTrackingAllowed(featureToggle: FeatureToggle): Boolean = featureToggle.isTrackingAllowed

        fun getSdkVersion(): Int = Build.VERSION.SDK_INT

        fun getPackageManager2(context: Context): PackageManager = context.packageManager

        /**
         * This only reports whether the device offers picture-in-picture at all; whether this app
         * may use it is checked separately by isPictureInPictureAllowed.
         */
        fun hasPictureInPictureFeature(packageManager: PackageManager): Boolean =
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

        fun isPictureInPictureAllowed(
            context: Context,
            supportsPipMode: Boolean,
            configWrapper: ConfigWrapper
        ): Boolean {
            // When the caller says PiP is not supported, AppOpsManager is never queried.
            return if (!supportsPipMode) {
                false
            } else {
                // If the service lookup yields null, the safe call below gives null, which never
                // equals MODE_ALLOWED, so the result is false.
                val appOpsManager = ContextCompat.getSystemService(context, AppOpsManager::class.java)
                // From API 29 the check uses unsafeCheckOpNoThrow, which takes the place of the
                // deprecated checkOpNoThrow. Both branches ask about this process's uid and the
                // configured applicationId, and only MODE_ALLOWED counts as true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOpsManager?.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                        configWrapper.applicationId
                    ) == AppOpsManager.MODE_ALLOWED
                } else {
                    appOpsManager?.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                        configWrapper.applicationId
                    ) == AppOpsManager.MODE_ALLOWED
                }
            }
        }

        /**
         * The analytics instance is fetched with the application context rather than the context
         * passed in.
         */
        fun getFirebaseAnalytics(context: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context.applicationContext)

        fun hasCountryOverride(featureToggle: FeatureToggle): Boolean = featureToggle.hasCountryOverride

        fun isBrazeEnabled(featureToggle: FeatureToggle): Boolean = featureToggle.isBrazeEnabled

        fun isRecentlyViewedEnabled(featureToggle: FeatureToggle): Boolean = featureToggle
            .isRecentlyViewedEnabled

        /**
         * The context is unused; the result is the country code read through a new
         * CountryCodePersistence wrapping the given settings.
         */
        fun getSharedAppsId(context: Context, sharedAppsDataPersistence: AppSettings): String {
            val countryCodePersistence = CountryCodePersistence(
                sharedAppsDataPersistence
            )
            return countryCodePersistence.getCountryCode()
        }

        fun getResourceInteger(context: Context): Int = context.resources.getInteger(ResourceIdsSecondary.configInteger)

        fun isSegmentEnabled(featureToggle: FeatureToggle): Boolean = featureToggle.isSegmentEnabled

        fun isCookieBannerSeen(featureToggle: FeatureToggle): Boolean = featureToggle.isCookieBannerSeen

        /**
         * Builds a LocalizedStringsProvider from the context and locale manager and returns it
         * typed as ErrorMapper.
         */
        fun createLocaleContext(context: Context, localeManager: LocaleManager): ErrorMapper =
            LocalizedStringsProvider(context, localeManager)

        /**
         * Each call creates a new SimpleCache in context.cacheDir with least-recently-used
         * eviction. Reads are served from that cache first. Misses go to DefaultDataSource over
         * HTTP, where a redirect may switch protocol, for example from http to https, and
         * CacheDataSink writes the fetched data back into the same cache.
         * FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read fall back to the network for the
         * rest of that request.
         */
        fun createMediaCacheFactory(context: Context): DataSource.Factory {
            // 100 MiB media cache
            val simpleCache = SimpleCache(
                context.cacheDir,
                LeastRecentlyUsedCacheEvictor(104857600L),
                StandaloneDatabaseProvider(context)
            )
            return CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(
                        context, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                    )
                )
                .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(simpleCache))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        fun createRendererFactory(context: Context): RenderersFactory {
            // With decoder fallback enabled, playback tries a lower-priority decoder when the
            // first one fails to initialise.
            return DefaultRenderersFactory(context).setExtensionRendererMode(2)
                .setEnableDecoderFallback(true)
        }

        fun createTimeMachine(identityManager: UserSession): LoginPromptState =
            LoginPromptState(identityManager)

        /**
         * While the prompt should show, this returns the prompt text, which may be null. Otherwise
         * it returns the literal string "0".
         */
        fun getTimeMachineDate(timeMachine: LoginPromptState): String? =
            if (timeMachine.shouldShowPrompt) timeMachine.text else "0"

        fun isTimeMachineActive(timeMachine: LoginPromptState): Boolean =
            timeMachine.shouldShowPrompt

        /**
         * Returns a new TimeProviderImpl on every call.
         */
        fun createTracker(): TimeProvider = TimeProviderImpl()
    }
}
