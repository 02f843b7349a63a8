/*
 * Action pairing a header bar banner with a config id.
 */
package app.home.section

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

data class HeaderBarBannerSection2(
        val configId: String,
        val headerBarBanner: HeaderBarBanner
) : CurrentCampaignsAction() {

    /**
     * The string form is labelled ShowHeaderBarBanner instead of the data-class name.
     */
    override fun toString(): String = "ShowHeaderBarBanner(configId=$configId, headerBarBanner=$headerBarBanner)"
}
