package de.draveria.android.home

import android.content.pm.PackageManager
import de.draveria.domain.home.CallaRiaRouter
import de.draveria.domain.preferences.AppPreferences

/**
 * An implementation of the [CallaRiaRouter] interface, that takes into count the
 * preference values count and whether the app is installed on a given device.
 * @param sharedPreferences [AppPreferences] to read and update the preference values.
 * @param callaRiaPackageName package name of the CallaRia app.
 * @param packageManager [PackageManager] to verify if the app package is present in the device.
 */
class WwCallariaRouter(
    private val sharedPreferences: AppPreferences,
    private val packageManager: PackageManager,
    private val callaRiaPackageName: String
) : CallaRiaRouter {

    /**
     * Starts at 0, so no delay is reported until setNetworkDelay is called.
     */
    private var networkDelay = 0

    override fun incrementViewCount() {
        val viewCount = sharedPreferences.getViewCount()
        sharedPreferences.setViewCount(viewCount + 1)
    }

    override fun incrementOpenAppCount() {
        val openAppCount = sharedPreferences.getCallaRiaCtaclick()
        sharedPreferences.setCallaRiaCtaClick(openAppCount + 1)
    }

    override fun hasNoNetworkDelay(): Boolean {
        // Zero or negative values both count as no delay.
        return networkDelay <= 0
    }

    override fun isOpenAppCountReached(): Boolean {
        val openAppsCount = sharedPreferences.getCallaRiaCtaclick()
        // Reached from the third open onward. Counts 0, 1 and 2 return false.
        return openAppsCount >= 3
    }

    override fun isViewCountReached(): Boolean {
        val viewCount = sharedPreferences.getViewCount()
        return viewCount >= 3
    }

    override fun isCallaRiaInstalled(): Boolean {
        // Also false for an installed package that has no launcher activity.
        return packageManager.getLaunchIntentForPackage(callaRiaPackageName) != null
    }

    override fun setNetworkDelay(delay: Int) {
        networkDelay = delay
    }
}
