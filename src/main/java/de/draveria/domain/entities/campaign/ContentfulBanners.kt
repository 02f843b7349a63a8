package de.draveria.domain.entities.campaign

import banners.HeaderBarBanner

/**
 * Holds only an optional header bar banner, null when absent.
 */
data class ContentfulBanners(
    val headerbar: HeaderBarBanner?
)
