/*
 * Pairs a data sheet's display text with its link as plain strings, and keeps a fixed, hard-coded
 * sample in the companion.
 */
package de.draveria.android.dragonfly.domain.entities.eel

import kotlinx.serialization.Serializable

@Serializable
data class EnergyEfficiencySheet(
    val text: String,
    val url: String
) {
    companion object {

        val example = EnergyEfficiencySheet(
            text = "Produktdatenblatt",
            url = "https://eprel.ec.europa.eu/api/product/406224/fiches?language=DE"
        )
    }
}
