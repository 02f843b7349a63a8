/*
 * Maps a domain energy-efficiency value to its UI counterpart by switching on its label, one to
 * one from A to G.
 */
package app.ui.mappers

import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiency
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiencyLabel
import de.draveria.bea.uimodels.UiEnergyEfficiency

/**
 * Converts domain [EnergyEfficiency] to UI model. Returns null for UNKNOWN.
 */
fun EnergyEfficiency.toUiEnergyEfficiency(): UiEnergyEfficiency? {
    // The when has no else branch, so adding a label constant breaks compilation until it is
    // mapped here.
    return when (label) {
        EnergyEfficiencyLabel.A -> UiEnergyEfficiency.A
        EnergyEfficiencyLabel.B -> UiEnergyEfficiency.B
        EnergyEfficiencyLabel.C -> UiEnergyEfficiency.C
        EnergyEfficiencyLabel.D -> UiEnergyEfficiency.D
        EnergyEfficiencyLabel.E -> UiEnergyEfficiency.E
        EnergyEfficiencyLabel.F -> UiEnergyEfficiency.F
        EnergyEfficiencyLabel.G -> UiEnergyEfficiency.G
        EnergyEfficiencyLabel.UNKNOWN -> null
    }
}
