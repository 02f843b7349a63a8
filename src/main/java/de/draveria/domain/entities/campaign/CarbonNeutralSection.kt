/*
 * Wraps carbon-neutral data as an app start section whose isEmpty always returns false.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection

data class CarbonNeutralSection(
    override val id: String,
    val carbonNeutral: CarbonNeutral
) : AppStartSection(id) {
    override fun isEmpty(): Boolean {
        return false
    }
}
