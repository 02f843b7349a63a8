/*
 * Lists app languages by lowercase isoCode and maps a LanguageCode to one of them.
 */
package de.draveria.shared.domain.locale.language

import locale.LanguageCode

enum class AppLanguage(val isoCode: String) {
    CH(isoCode = "ch"),
    CZ(isoCode = "cz"),
    DE(isoCode = "de"),
    EN(isoCode = "en"),
    ES(isoCode = "es"),
    FR(isoCode = "fr"),
    IT(isoCode = "it"),
    NL(isoCode = "nl"),
    PL(isoCode = "pl"),
    SK(isoCode = "sk"),
    PT(isoCode = "pt");

    companion object {
        /**
         * Linear scan with an exact, case-sensitive match: "en" gives EN, while "EN" or an
         * unlisted code gives null.
         */
        private fun fromIsoCode(isoCode: String): AppLanguage? {
            return values().firstOrNull { it.isoCode == isoCode }
        }

        /**
         * Returns null when the LanguageCode's isoCode matches no constant.
         */
        fun fromLanguage(language: LanguageCode): AppLanguage? = fromIsoCode(language.isoCode)
    }
}
