/*
 * Groups a titled list of campaign cells as one item of the campaign overview page.
 */
package de.draveria.android.dragonfly.domain.entities.campaign

data class WelmeLinSlider(
    val title: String,
    val campaigns: List<CampaignCellInformation>
) : CampaignOverviewPageItem {

    companion object {
        /**
         * Repeats example1 to example3 twice, giving six entries with duplicates in the written
         * order.
         */
        val example = WelmeLinSlider(
            title = "Kommende Sales",
            campaigns = listOf(
                CampaignCellInformation.example1,
                CampaignCellInformation.example2,
                CampaignCellInformation.example3,
                CampaignCellInformation.example1,
                CampaignCellInformation.example2,
                CampaignCellInformation.example3,
            )
        )
    }
}
