/*
 * Energy labels A to G, looked up by exact constant name.
 */
package com.callaria.android.domain.entity

enum class EnergyEfficiencyLabel {
    A,
    B,
    C,
    D,
    E,
    F,
    G;

    companion object {
        /**
         * The match is case-sensitive, so "a" or null gives null.
         */
        fun fromValue(value: String?): EnergyEfficiencyLabel? {
            return EnergyEfficiencyLabel.values()
                .firstOrNull { it.name == value }
        }
    }
}
