/*
 * Wraps a theme day as an app start section whose isEmpty always returns false, without checking
 * the theme day.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection
import de.draveria.domain.entities.ThemeDay

data class ThemeDayBannerSection(
    override val id: String,
    val themeDay: ThemeDay
) : AppStartSection(id) {
    override fun isEmpty(): Boolean =
        false
}
