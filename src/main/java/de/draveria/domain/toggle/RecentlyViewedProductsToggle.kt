package de.draveria.domain.toggle

/**
 * Represents variants A/B testing of Recently Viewed Products feature.
 */
sealed class RecentlyViewedProductsToggle(val variant: String) {
  companion object {
    /**
     * Unrecognised values fall back to RvpFeatureUnassigned, so parsing never throws; matching is
     * case-sensitive.
     */
    fun fromValue(value: String): RecentlyViewedProductsToggle = when (value) {
      "challengerA" -> RvpFeatureEnabled
      "control" -> RvpFeatureDisabled
      "unassigned" -> RvpFeatureUnassigned
      else -> RvpFeatureUnassigned
    }
  }
}
