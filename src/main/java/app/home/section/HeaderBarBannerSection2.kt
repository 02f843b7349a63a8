package app.home.section

import banner.HeaderBarBanner

data class HeaderBarBannerSection2(
        val configId: String,
        val headerBarBanner: HeaderBarBanner
) : BuildFlags() {

    /**
     * Replaces the data-class default, so logs show "ShowHeaderBarBanner" instead of this class
     * name.
     */
    override fun toString(): String = "ShowHeaderBarBanner(configId=$configId, headerBarBanner=$headerBarBanner)"
}
