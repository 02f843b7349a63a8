/*
 * Pairs each country constant with its lowercase code string.
 */
package de.draveria.domain.countries

enum class CountryCode(val code: String) {
    EN("en"),
    BE("be"),
    CZ("cz"),
    SK("sk"),
    DE("de"),
    ES("es"),
    FR("fr"),
    IT("it"),
    NL("nl"),
    AT("at"),
    PL("pl"),
    CH("ch"),
    /**
     * From here on, each code joins a two-letter prefix and a suffix with a hyphen.
     */
    MOBILE("de-mobile"),
    CAP("en-cap"),
    CORE("en-core"),
    DEMO("en-demo"),
    RELEASE("en-release"),
    CUSTOM("en-custom"),
    LOCAL("en-local");
}
