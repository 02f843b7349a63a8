/*
 * Returns a Context whose configuration uses the given locale, and as a side effect makes that
 * locale the process-wide default LocaleList.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.LocaleList
import java.util.Locale

@SuppressLint("NewApi")
fun Context.withLocale(newLocale: Locale): Context {
    val config = resources.configuration.apply {
        setLocale(newLocale)
        val localeList = LocaleList(newLocale)
        LocaleList.setDefault(localeList)
        setLocales(localeList)
    }
    return createConfigurationContext(config)
}
