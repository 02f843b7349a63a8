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

    fun isStageEnabled(): Boolean = isStage

    /** Basic auth guards only the stage environment's pages. */
    fun isHttpAuthEnabled(): Boolean = isStage

    /** The installed package's version name. */
    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    val applicationId: String get() = context.packageName

    /** The shop's name, as the installed app is labelled. */
    fun getShopName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    val isTablet: Boolean get() = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The data-layer debug snackbars and the analytics debug tools are for debug builds. */
    fun isDataLayerDebugEnabled(): Boolean = isDebugBuild()

    fun isAnalyticsDebugEnabled(): Boolean = isDebugBuild()

    /** The test environment can be chosen in debug builds only. */
    fun isTestEnvironmentAvailable(): Boolean = isDebugBuild()

    /** Payments go to the provider's test environment in debug builds. */
    fun useTestEnvironment(): Boolean = isDebugBuild()

    fun useAlternativeBaseUrls(): Boolean = false

    /** Rows carry their content as a content description (for UI tests) in debug builds. */
    fun isContentDescriptionEnabled(): Boolean = isDebugBuild()

    /** The magic-link URL rewrite of the Shop deeplink router is a debug-build switch. */
    val isEnabled: Boolean get() = isDebugBuild()

    /** SDK logging (Adjust, Braze) and the debug tools are for debug builds. */
    val isDebug: Boolean get() = isDebugBuild()

    fun isDebugEnabled(): Boolean = isDebugBuild()

    /** Attribution goes to Adjust's sandbox in the builds that use the test environment. */
    val isSandbox: Boolean get() = useTestEnvironment()
}
