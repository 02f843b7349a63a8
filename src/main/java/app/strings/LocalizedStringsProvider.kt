/*
 * Supplies ErrorMapper's generic and network error messages from string resources, resolved in the
 * locale LocaleManager reports at construction.
 */
package app.strings

import android.content.Context
import app.campaign2.StringRes
import de.draveria.shared.withLocale
import app.error.mapper.ErrorMapper
import locale.LocaleManager

class LocalizedStringsProvider(context: Context, localeManager: LocaleManager) : ErrorMapper() {

    /**
     * The locale is read only once here, so a later locale change takes effect only in a new
     * instance.
     */
    private val appContext: Context = context.withLocale(localeManager.getLocale())

    override fun getGenericErrorMessage(): String {
        return appContext.getString(StringRes.generic_error_message)
    }

    override fun getNetworkErrorMessage(): String {
        return appContext.getString(StringRes.network_error_message)
    }
}
