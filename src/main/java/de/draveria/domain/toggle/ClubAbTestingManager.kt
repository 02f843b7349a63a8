package de.draveria.domain.toggle

/**
 * Plain getters, so callers read the current variant without subscribing to anything.
 */
interface ClubAbTestingManager {
  /**
   * Provide which Splash Gate variant is active.
   */
  fun getSplashGateToggle(): SplashGateToggle

  /**
   * Provide which Recently Viewed Products variant is active.
   */
  fun getRecentlyViewedProductsToggle(): RecentlyViewedProductsToggle

  /**
   * True, if A/B testing is enabled.
   */
  fun isAbTestingEnabled(): Boolean
}
