/*
 * Exposes feature flags as properties that read AppSettings on every access without caching, so
 * each value reflects the latest persisted setting. Each property reads a differently named
 * setting, so check the getter before relying on a property's name.
 */
package app.featuretoggle

import app.preferences3.AppSettings

class FeatureToggle(private val persistence: AppSettings) {

    val isTrackingAllowed: Boolean
        get() = persistence.isLiveShoppingTouchZonesEnabled

    val selectedCountryCode: String
        get() = persistence.interiorDesignServiceUrl

    /**
     * The only writable flag; reads and writes both go straight to apiCachingEnabled.
     */
    var isSegmentEnabled: Boolean
        get() = persistence.apiCachingEnabled
        set(value) {
            persistence.apiCachingEnabled = value
        }

    val isBrazeEnabled: Boolean
        get() = persistence.isCdpPaginationEnabled

    val isFenlaVelEnabled: Boolean
        get() = persistence.isCookieBannerEnabled

    val isRecentlyViewedEnabled: Boolean
        get() = persistence.customerCareEnabled

    /**
     * True only when giftVouchersEnabled is set and giftVouchersUrl contains non-whitespace text;
     * a URL of only spaces yields false.
     */
    val hasCountryOverride: Boolean
        get() = persistence.giftVouchersEnabled
                && persistence.giftVouchersUrl.isNotBlank()

    val isCookieBannerSeen: Boolean
        get() = persistence.helpCenterEnabled

    val isHomeBannerEnabled: Boolean
        get() = persistence.interiorDesignServiceEnabled

    val isWishlistEnabled: Boolean
        get() = persistence.magicLinkEnabled

    val isCheckoutV2Enabled: Boolean
        get() = persistence.isUpcomingNotificationEnabled

    val isNewNavigationEnabled: Boolean
        get() = persistence.isUpcomingNotificationShowcaseEnabled

}
