package app.locale3

import android.content.Context
import app.error.mapper.ErrorMapper
import app.nav.StyleIds
import de.draveria.shared.withLocale
import locale.LocaleManager

/**
 * [ErrorMapper] that reads its messages from a [Context] localized with the current locale.
 */
class LocalizedStrings(
    context: Context,
    localeManager: LocaleManager
) : ErrorMapper() {

    /**
     * The locale is read once here, so a later locale change is not seen until a new instance is
     * built.
     */
    private val localizedContext = context.withLocale(localeManager.getLocale())

    override val genericErrorMessage: String
        get() = localizedContext.getString(StyleIds.errorGeneric)

    override val networkErrorMessage: String
        get() = localizedContext.getString(StyleIds.errorNetwork)
}
