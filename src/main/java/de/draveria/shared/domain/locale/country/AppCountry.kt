/*
 * Lists the app's countries, each pairing an enum name with a lowercase two-letter isoCode.
 */
package de.draveria.shared.domain.locale.country

enum class AppCountry(val isoCode: String) {
    AT(isoCode = "at"),
    BE(isoCode = "be"),
    CH(isoCode = "ch"),
    CZ(isoCode = "cz"),
    DE(isoCode = "de"),
    ES(isoCode = "es"),
    FR(isoCode = "fr"),
    IT(isoCode = "it"),
    NL(isoCode = "nl"),
    PL(isoCode = "pl"),
    SK(isoCode = "sk"),
    PT(isoCode = "pt");

    /**
     * An empty companion lets extension functions be declared on AppCountry.Companion.
     */
    companion object
}
