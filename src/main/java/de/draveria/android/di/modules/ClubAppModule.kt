/*
 * Provider functions that hand platform services, resource values, feature toggle states and time
 * machine values to the dependency graph. Most pass a single call through. The real logic is in
 * isPipAllowed, which joins a flag with the picture-in-picture app-op check, and in
 * getTimeMachineOffset, which falls back to "0". No state is kept, so each call reads context,
 * toggles or preferences at that moment.
 */
package de.draveria.android.di.modules

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.CookieManager

import androidx.core.content.ContextCompat

import com.appboy.Appboy
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.domain.TimeMachine
import de.draveria.android.toggle.FeatureToggle
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.domain.braze.BaseBrazeLogger
import time.TimeProviderImpl
import time.TimeProvider

abstract class ClubAppModule {

    companion object {
        @JvmStatic
        fun createFirebaseAnalytics(context: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context.applicationContext)

        @JvmStatic
        fun createAppboy(context: Context): Appboy {
            return Appboy.getInstance(context)
        }

        @JvmStatic
        fun createTimeProvider(): TimeProvider = TimeProviderImpl()

        @JvmStatic
        fun createAppUpdateManager(context: Context): AppUpdateManager =
            AppUpdateManagerFactory.create(context)

        /**
         * Always false, whatever the device or toggles.
         */
        @JvmStatic
        fun isPipDisabled(): Boolean =
            false

        @JvmStatic
        fun getNowPackageName(context: Context): String = context.getString(R.string.draveria_now_package_name)

        /**
         * The value comes from an integer resource, so it can differ by resource qualifier, such
         * as screen size.
         */
        @JvmStatic
        fun getColumnsNum(context: Context) = context.resources.getInteger(R.integer.columns_num)

        @JvmStatic
        fun isFirstFeatureEnabled(featureToggle: FeatureToggle) : Boolean =
            featureToggle.isFirstFeatureEnabled()

        /**
         * Nullable because the lookup returns null when the service is not available.
         */
        @JvmStatic
        fun getConnectivityManager(context: Context) : ConnectivityManager? =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)

        @JvmStatic
        fun getCookieManager(): CookieManager = CookieManager.getInstance()

        @JvmStatic
        fun getSelectedShop(context: Context) : String = Utils.getSelectedShopName(context)

        @JvmStatic
        fun getCurrencySymbol(context: Context): String = context.getString(R.string.currency_symbol)

        @JvmStatic
        fun getClubVersion(context: Context) = Utils.getApplicationVersion(context)

        @JvmStatic
        fun isSecondFeatureEnabled(featureToggle: FeatureToggle) : Boolean =
            featureToggle.isSecondFeatureEnabled()

        /**
         * Reads the preference on each call rather than caching it.
         */
        @JvmStatic
        fun isPreferenceEnabled(applicationPreferences: AppPreferences) : Boolean =
            applicationPreferences.isEnabled()

        @JvmStatic
        fun hasNonBlankConfig(featureToggle: FeatureToggle) : Boolean =
            featureToggle.hasNonBlankConfig()

        @JvmStatic
        fun isThirdFeatureEnabled(featureToggle: FeatureToggle) : Boolean =
            featureToggle.isThirdFeatureEnabled()

        @JvmStatic
        fun isFourthFeatureEnabled(featureToggle: FeatureToggle) : Boolean =
            featureToggle.isFourthFeatureEnabled()

        @JvmStatic
        fun isFifthFeatureEnabled(featureToggle: FeatureToggle) : Boolean =
            featureToggle.isFifthFeatureEnabled()

        @JvmStatic
        fun isPipAllowed(context: Context, isPipEnabled: Boolean): Boolean {
            // A disabled flag returns false before any system service is looked up.
            if (!isPipEnabled) return false
            // If AppOpsManager is missing, appOps is null, the comparison below is null ==
            // MODE_ALLOWED, and the result is false.
            val appOps = ContextCompat.getSystemService<AppOpsManager>(context, AppOpsManager::class.java)
            // the picture-in-picture app op must be granted to this app
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // From API 29 the unsafe variant is used and older levels use checkOpNoThrow; both
                // check the app op for this process's uid and the literal package name, and only
                // MODE_ALLOWED counts as allowed.
                appOps?.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(),
                    "de.draveria.android"
                ) == AppOpsManager.MODE_ALLOWED
            else
                appOps?.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(),
                    "de.draveria.android"
                ) == AppOpsManager.MODE_ALLOWED
        }

        /**
         * Checks the device feature only; isPipAllowed does not call it, so callers must combine
         * the two themselves.
         */
        @JvmStatic
        fun hasPipFeature(packageManager: PackageManager) =
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

        @JvmStatic
        fun getSdkVersion() = Build.VERSION.SDK_INT

        @JvmStatic
        fun getPackageManager(context: Context): PackageManager = context.packageManager

        @JvmStatic
        fun getTimeMachine(context: Context) = TimeMachine.getOrCreate(context)

        /**
         * The offset is passed as a string: a visible time machine gives its text, for example
         * "3", and a hidden one gives "0".
         */
        @JvmStatic
        fun getTimeMachineOffset(timeMachine: TimeMachine) =
            if (timeMachine.isVisible()) {
                timeMachine.text
            } else {
                "0"
            }

        /**
         * A plain upcast, which compiles only while BrazeLogger is a subtype of BaseBrazeLogger.
         */
        @JvmStatic
        fun toBaseBrazeLogger(brazeLogger: BrazeLogger): BaseBrazeLogger = brazeLogger
    }
}
