/*
 * Plain text content for a banner: header, description and three image descriptions.
 */
package de.draveria.domain.entities.campaign

data class XmasBanner(
    val headerText: String,
    val description: String,
    val imageDescription1: String,
    val imageDescription2: String,
    val imageDescription3: String
)
