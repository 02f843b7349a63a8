/*
 * A CopItem carrying the Campaign list of a WelmeLin slider under one id.
 */
package de.draveria.domain.entities.campaign

data class WelmeLinSliderCopItem(override val id: String, val campaigns: List<Campaign>) : CopItem(id)
