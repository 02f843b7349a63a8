/*
 * Action carrying a chosen auto-translation setting; the reducer starts the download loading flag
 * on it.
 */
package country

data class SetAutoTranslationStatus(
    val enabled: Boolean,
) : CountryAction()
