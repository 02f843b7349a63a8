/*
 * Bundles a serializable efficiency label with its chart image and data sheet, and keeps a fixed
 * sample instance in the companion.
 */
package de.draveria.android.dragonfly.domain.entities.eel

import de.draveria.android.dragonfly.domain.entities.common.Image
import kotlinx.serialization.Serializable

@Serializable
data class EnergyEfficiency(
    val label: EnergyEfficiencyLabel,
    val chart: Image,
    val sheet: EnergyEfficiencySheet
) {
    companion object {

        /**
         * Built only from the other types' own sample values, so it changes whenever any of those
         * examples change.
         */
        val example = EnergyEfficiency(
            label = EnergyEfficiencyLabel.A,
            chart = Image.exampleEnergyEfficiencyChartImage,
            sheet = EnergyEfficiencySheet.example
        )
    }
}
