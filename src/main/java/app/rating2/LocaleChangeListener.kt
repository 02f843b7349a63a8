/*
 * Receives a locale code. ConfigureHostDialogFragment passes CountryCode.CUSTOM.code after it
 * saves.
 */
package app.rating2

interface LocaleChangeListener {
  fun onLocaleChanged(newLocale: String?)
}
