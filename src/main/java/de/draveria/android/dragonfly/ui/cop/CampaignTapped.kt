package de.draveria.android.dragonfly.ui.cop

/**
 * Sent when a campaign cell or slider campaign is tapped; the view model opens that campaign's page.
 */
data class CampaignTapped(val slug: String) : CopAction
