/*
 * Read-only view of two legacy SharedPreferences stores, which AppSettings consults only while its
 * own key is missing. Most values come from defaultPreferences, often under the same key text
 * AppSettings uses in its own store; only selectedShop comes from settingsPreferences.
 */
package app.preferences3

import android.content.SharedPreferences

class OldClubDataPersistence(
    private val defaultPreferences: SharedPreferences,
    private val settingsPreferences: SharedPreferences
) {

    /**
     * Inferred as String?; a missing key yields null, which AppSettings then writes back as a
     * removal.
     */
    val anonymousUuid
        get() = defaultPreferences.getString(AppSettings.ANONYMOUS_UUID, null)

    val selectedShop
        get() = settingsPreferences.getString(SELECTED_SHOP, null)

    val isDiscoveryOverlayDisplayed: Boolean
        get() = defaultPreferences.getBoolean(DISCOVERY_OVERLAY_DISPLAYED, false)

    val isDoiOverlayDisplayed: Boolean
        get() = defaultPreferences.getBoolean(AppSettings.DOI_OVERLAY_DISPLAYED, false)

    /**
     * Defaults to false here, whereas AppSettings reads its own key with true; on a first run this
     * false is what AppSettings returns and stores.
     */
    val fenlaVelPreference: Boolean
        get() = defaultPreferences.getBoolean(AppSettings.DATA_TRACKING_PREFERENCE_KEY, false)

    val pushPreference: Boolean
        get() = defaultPreferences.getBoolean(AppSettings.PUSH_PREFERENCE_KEY, true)

    val firstLoginDate
        get() = defaultPreferences.getLong(AppSettings.FIRST_LOGIN_DATE_KEY, 0L)

    /**
     * Read only once, by AppSettings.cookieBannerSeenAtInit when that object is built.
     */
    val isCookieBannerSeen: Boolean
        get() = defaultPreferences.getBoolean(HAS_SEEN_COOKIE_BANNER, false)

    val appUpdateVersion: Int
        get() = defaultPreferences.getInt(AppSettings.APP_UPDATE_VERSION_KEY, 0)

    val appUpdateTimestamp: Long
        get() = defaultPreferences.getLong(AppSettings.APP_UPDATE_TIMESTAMP_KEY, 0L)

    val rvpVisitedCount: Int
        get() = defaultPreferences.getInt(RVP_VISITED_COUNT, 0)

    val homeRvpTooltipSeenCount: Int
        get() = defaultPreferences.getInt(AppSettings.HAS_SEEN_HOME_RVP_TOOLTIP_COUNT, 0)

    val rvpTooltipSeenTimestamp: Long
        get() = defaultPreferences.getLong(AppSettings.HAS_SEEN_RVP_TOOLTIP_TIMESTAMP, 0)

    val pushNotificationPermissionRequestCount: Int
        get() = defaultPreferences.getInt(AppSettings.PUSH_NOTIFICATION_PERMISSION_REQUEST_COUNT, 0)

    companion object {
        // Legacy keys that differ from the ones used by AppSettings.
        private const val SELECTED_SHOP = "selected_shop"
        private const val DISCOVERY_OVERLAY_DISPLAYED = "Discovery Overlay displayed"
        private const val RVP_VISITED_COUNT = "rvp_visited_count"
        private const val HAS_SEEN_COOKIE_BANNER = "has_seen_cookie_banner_v3_1_13_14"
    }
}
