/*
 * Action that sets the initial auto-translation status, which may be null.
 */
package country

data class UpdateInitialAutoTranslationStatus(
    val enabled: Boolean?,
) : CountryAction()
