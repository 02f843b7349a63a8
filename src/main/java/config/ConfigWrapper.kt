package config

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The build's switches, read from the installed application.
 */
class ConfigWrapper(private val context: Context) {

    fun isDebugBuild(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
