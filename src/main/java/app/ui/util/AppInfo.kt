/*
 * Supplies fixed values to the version provider: debug and forced-offline are off, version and
 * package name are constants, and poor-connection simulation comes from the build config.
 */
package app.ui.util

import android.os.Build
import buildinfo.VersionProvider

class AppInfo : VersionProvider {

    private val sdkVersion = Build.VERSION.SDK_INT

    override val isDebugMode = false

    override val isForceOffline: Boolean
        get() = false

    override val version: String
        get() = "2.102.1"

    override val packageName: String
        get() = "com.example.android"

    override val isSimulatePoorConnection: Boolean = BuildConfig.SIMULATE_POOR_CONNECTION

    /**
     * Robolectric reports this build fingerprint, so this is true only under that test runner.
     */
    override val isRobolectricRunner: Boolean
        get() = Build.FINGERPRINT == "robolectric"
}
