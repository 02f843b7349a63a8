/*
 * Marker interface with no members; any implementing type can appear in an overview page's items.
 */
package de.draveria.android.dragonfly.domain.entities.campaign

interface CampaignOverviewPageItem
