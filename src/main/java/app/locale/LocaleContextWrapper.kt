/*
 * Builds a context whose resources resolve against a chosen locale; wrap sets it on the
 * configuration, makes it the process default, and wraps the resulting context.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

class LocaleContextWrapper(baseContext: Context) : ContextWrapper(baseContext) {

    companion object {

        fun wrap(context: Context, newLocale: Locale): LocaleContextWrapper {
            val configuration: Configuration = context.resources.configuration
            configuration.setLocale(newLocale)

            val localeList = LocaleList(newLocale)
            // Sets the process-wide default list, so later locale lookups outside this context
            // also see newLocale.
            LocaleList.setDefault(localeList)

            configuration.setLocales(localeList)

            val configurationContext = context.createConfigurationContext(configuration)

            return LocaleContextWrapper(configurationContext)
        }
    }
}
