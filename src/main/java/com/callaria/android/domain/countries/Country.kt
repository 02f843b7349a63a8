/*
 * Lists the supported countries, each paired with its lowercase two-letter code.
 */
package com.callaria.android.domain.countries

enum class Country(
    val code: String
) {
    GERMANY("de"),
    SWITZERLAND("ch"),
    NETHERLANDS("nl"),
    POLAND("pl"),
    ITALY("it"),
    FRANCE("fr"),
    SPAIN("es"),
    CZECH("cz"),
    SLOVAKIA("sk")
}
