/*
 * Registers an activity lifecycle listener that logs to analytics, then reports device and user
 * facts: the platform, whether the shop app is installed, and the current user's customer ID. Last
 * it passes the system notification setting and the stored opt-in flag to analytics.
 */
package de.draveria.android.initializer

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import de.draveria.android.LoggingLifecycleCallbackListener
import de.draveria.android.domain.authentication.IdentityManagerImpl
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.preferences.AppPreferences
import de.draveria.shared.domain.packageinfo.PackageResolver
import de.draveria.shared.domain.packageinfo.DraveriaAppPackage
import de.draveria.shared.initializer.AppInitializer
import de.draveria.shared.isTablet

class AnalyticsInitializer(
    private val analytics: Analytics,
    private val packageResolver: PackageResolver,
    private val applicationPreferences: AppPreferences
) : AppInitializer {

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(LoggingLifecycleCallbackListener(analytics))

        // A tablet reports androidapp_tablet, anything else androidapp_phone.
        val platform = if (application.isTablet()) "androidapp_tablet" else "androidapp_phone"
        analytics.trackInfo("ww_platform", platform)

        val available = packageResolver.isPackageInstalled(DraveriaAppPackage.SHOP)
        // Sent as the string true or false.
        analytics.trackInfo("hasShopApp", available.toString())

        val identityManager = IdentityManagerImpl.getInstance(application)
        analytics.trackInfo("UserId", identityManager.getCurrentUser().getCustomerId())

        // The system-level notification permission and the app's own opt-in preference are
        // separate values and are set independently.
        val pushEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        val optIn = applicationPreferences.isOptedIn()

        analytics.setNotifications(pushEnabled)
        analytics.setOptIn(optIn)
    }
}
