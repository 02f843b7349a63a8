/*
 * Holds a titled campaigns overview page whose items can mix different CampaignOverviewPageItem
 * types, plus a top-level sample page.
 */
package de.draveria.android.dragonfly.domain.entities.campaign

data class CampaignsOverviewPage(
    val title: String,
    val items: List<CampaignOverviewPageItem>
)

/**
 * The sample keeps its listed order: three campaign cells, then WelmeLinSlider.example.
 */
val campaignsOverviewPageExample = CampaignsOverviewPage(
    title = "Daily campaigns",
    items = listOf(
        CampaignCellInformation.example1,
        CampaignCellInformation.example2,
        CampaignCellInformation.example3,
        WelmeLinSlider.example,
    )
)
