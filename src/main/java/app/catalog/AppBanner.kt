/*
 * Pairs two banners, either of which may be null independently.
 */
package app.catalog

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner

data class AppBanner(val headerBarBanner: HeaderBarBanner?, val priceDetailsBanner: PriceDetailsBanner?)
