/*
 * Holds a single header bar banner, which may be null.
 */
package de.draveria.domain.entities.campaign

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

data class ContentfulBanners(
    val headerbar: HeaderBarBanner?
)
