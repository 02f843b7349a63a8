package app.catalog

import app.banner.HeaderBarBanner

/**
 * Either banner may be null, independently of the other.
 */
data class AppBanner(val headerBarBanner: HeaderBarBanner?, val priceDetailsBanner: PriceDetailsBanner?)
