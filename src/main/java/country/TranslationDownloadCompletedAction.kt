/*
 * Action that clears the translation download loading flag once a download finishes.
 */
package country

object TranslationDownloadCompletedAction : CountryAction()
