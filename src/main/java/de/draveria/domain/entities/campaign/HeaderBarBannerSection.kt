package de.draveria.domain.entities.campaign

import headerbar.HeaderBarBanner
import app.startmessage2.AppStartSection

data class HeaderBarBannerSection(
    override val id: String,
    val headerBarBanner: HeaderBarBanner
): AppStartSection(id) {
    /**
     * Always false: a banner section is never treated as empty, whatever the banner holds.
     */
    override val isEmpty: Boolean
        get() = false
}
