/*
 * Variant "challengerA", which fromValue returns for that exact string.
 */
package de.draveria.domain.toggle

object RvpFeatureEnabled: RecentlyViewedProductsToggle(variant = "challengerA")
