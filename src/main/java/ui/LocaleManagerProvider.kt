package ui

import android.content.Context
import dagger.hilt.EntryPoints
import locale.LocaleManager

/**
 * The app component's LocaleManager, for code that runs before injection (attachBaseContext).
 */
object LocaleManagerProvider {

    interface LocaleManagerEntryPoint {
        fun localeManager(): LocaleManager
    }

    fun getInstance(context: Context): LocaleManager =
        EntryPoints.get(context.applicationContext, LocaleManagerEntryPoint::class.java).localeManager()
}
