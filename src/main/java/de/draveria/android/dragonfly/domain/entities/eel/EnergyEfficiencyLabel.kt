/*
 * Grades A to G plus UNKNOWN, serialized through EnergyEfficiencyLabelSerializer instead of the
 * stock enum serializer.
 */
package de.draveria.android.dragonfly.domain.entities.eel

import kotlinx.serialization.Serializable

@Serializable(with = EnergyEfficiencyLabelSerializer::class)
enum class EnergyEfficiencyLabel {
    A,
    B,
    C,
    D,
    E,
    F,
    G,
    UNKNOWN
}
