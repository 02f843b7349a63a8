/*
 * Describes one campaign cell: title, image, hero flag, slug, end date, and an optional discount,
 * colors and product preview list. It implements CampaignOverviewPageItem, so it can sit in a
 * CampaignsOverviewPage item list next to other item types. The companion holds sample instances,
 * which the sample overview page uses.
 */
package de.draveria.android.dragonfly.domain.entities.campaign

import de.draveria.android.dragonfly.domain.entities.common.Image
import java.util.Date

/**
 * Optional fields default to null. The examples give colors as hex strings such as "#FFA800" and
 * the discount as plain text such as "50%", so this class does no parsing.
 */
data class CampaignCellInformation(
    val title: String,
    val image: Image,
    val isHero: Boolean,
    val slug: String,
    val discount: String? = null,
    val discountColor: String? = null,
    val backgroundColor: String? = null,
    val endDate: Date,
    val productPreview: List<ProductCellInformation>? = null
) : CampaignOverviewPageItem {

    /**
     * The examples are built once, on first access to the companion, so each endDate holds that
     * moment and not the time of a later read.
     */
    companion object {
        val example1 = CampaignCellInformation(
            title = "Schnell bei Dir: Home Collection",
            image = Image(
                "https://cdn.shop.example/image/upload/f_auto/" +
                        "t_default.campaign_medium_43/v1702568088/club/de/campaign/DEHOME272/original_43",
                width = 1000,
                height = 1000
            ),
            discount = "50%",
            discountColor = "#000000",
            backgroundColor = "#FFA800",
            isHero = true,
            slug = "c-schnell-bei-dir-home-collection",
            endDate = Date(),
            productPreview = listOf(
                ProductCellInformation.example1,
                ProductCellInformation.example2
            )
        )

        /**
         * This sample omits the discount, the discount color and the preview, so those stay null
         * for a non-hero cell with only a background color.
         */
        val example2 = CampaignCellInformation(
            title = "Das perfekte Winter-Retreat: Spathroom",
            image = Image(
                "https://cdn.shop.example/image/upload/f_auto/" +
                        "t_default.campaign_medium_43/v1702568088/club/de/campaign/DECREA46/original_43",
                width = 1000,
                height = 1000
            ),
            backgroundColor = "#5F8B80",
            isHero = false,
            slug = "c-das-perfekte-winter-retreat-spathroom",
            endDate = Date(),
        )

        /**
         * This sample uses every default, so the discount, both colors and productPreview are
         * null.
         */
        val example3 = CampaignCellInformation(
            title = "Premiere: Louis Poulsen",
            image = Image(
                "https://cdn.shop.example/image/upload/f_auto/" +
                        "t_default.campaign_medium_43/v1702568088/club/de/campaign/DELOUI54/original_43",
                width = 1000,
                height = 1000
            ),
            endDate = Date(),
            isHero = false,
            slug = "c-premiere-louis-poulsen"
        )
    }
}
