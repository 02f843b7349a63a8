/*
 * Hooks the label enum into DefaultingEnumSerializer, passing every entry and UNKNOWN as the
 * designated default value.
 */
package de.draveria.android.dragonfly.domain.entities.eel

import serialization.DefaultingEnumSerializer

internal object EnergyEfficiencyLabelSerializer : DefaultingEnumSerializer<EnergyEfficiencyLabel>(
    EnergyEfficiencyLabel.entries.toTypedArray(),
    EnergyEfficiencyLabel.UNKNOWN
)
