/*
 * Carries one header bar banner as an app start section whose isEmpty always returns false,
 * without looking at the banner.
 */
package de.draveria.domain.entities.campaign

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import app.startmessage2.AppStartSection

data class HeaderBarBannerSection(
    override val id: String,
    val headerBarBanner: HeaderBarBanner
): AppStartSection(id) {
    override fun isEmpty(): Boolean =
        false
}
