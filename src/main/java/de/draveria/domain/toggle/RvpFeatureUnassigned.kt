/*
 * Variant "unassigned"; fromValue also falls back to it for unknown strings.
 */
package de.draveria.domain.toggle

object RvpFeatureUnassigned : RecentlyViewedProductsToggle(variant = "unassigned")
