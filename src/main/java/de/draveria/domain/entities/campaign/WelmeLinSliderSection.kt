/*
 * Titled list of campaigns exposed as an app start section under the given id.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection

data class WelmeLinSliderSection(
    override val id: String,
    val title: String,
    val campaigns: List<Campaign>
) : AppStartSection(id) {

    /**
     * Emptiness depends only on campaigns; a blank title does not matter.
     */
    override fun isEmpty(): Boolean {
        return campaigns.isEmpty()
    }
}
