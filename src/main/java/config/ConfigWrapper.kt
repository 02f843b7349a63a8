package config

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The build's switches, read from the installed application.
 */
class ConfigWrapper(private val context: Context) {

    fun isDebugBuild(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Network logging is on in debug builds. */
    fun isLoggingEnabled(): Boolean = isDebugBuild()

    /** Analytics traffic is inspected in debug builds too. */
    fun isAnalyticsEnabled(): Boolean = isDebugBuild()

    /** This build talks to the production hosts, not the staging ones. */
    val isStage: Boolean get() = false

    /** The app's version name, as the package manager has it. */
    fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
