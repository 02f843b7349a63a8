/*
 * Variant "control", which fromValue returns for that exact string.
 */
package de.draveria.domain.toggle

object RvpFeatureDisabled : RecentlyViewedProductsToggle(variant = "control")
