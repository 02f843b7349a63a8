/*
 * Pairs a required link value with an optional label and an optional color that defaults to null.
 */
package de.draveria.domain.entities.campaign.ci

data class Deeplink (
        val text: String?,
        val value: String,
        val color: String? = null
)
