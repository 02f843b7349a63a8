/*
 * Wraps a single campaign slug string in a value type compared by content.
 */
package de.draveria.domain.entities.product

data class CampaignSlug(val campaignSlug: String)
