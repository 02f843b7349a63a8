/*
 * Keeps app settings, flags and counters in SharedPreferences and exposes them through the
 * AppPreferences contract, using the getValue, putValue and removeValue helpers from
 * BaseAndroidPreferences. Each getter and setter pair shares one fixed string key, and each getter
 * passes the default to return when that key is absent. The nullable string setters remove the key
 * when given null, so a later read returns the null default.
 */
package de.draveria.android.data.preferences

import android.content.SharedPreferences

import de.draveria.domain.preferences.AppPreferences

internal class DraveriaAppPreferences(
    sharedPreferences : SharedPreferences
) : BaseAndroidPreferences(sharedPreferences), AppPreferences {
    override fun getHost() = getValue("key_host", null as String?)

    override fun setHost(host: String?) { if (host == null) removeValue("key_host") else putValue("key_host", host) }

    override fun clearHost() = removeValue("key_host")

    override fun getPassword() = getValue("key_password", null as String?)

    override fun setPassword(password: String?) { if (password == null) removeValue("key_password") else putValue("key_password", password) }

    override fun clearPassword() = removeValue("key_password")
    override fun getUsername() = getValue("key_username", null as String?)

    override fun setUsername(username: String?) { if (username == null) removeValue("key_username") else putValue("key_username", username) }

    override fun clearUsername() = removeValue("key_username")

    override fun setDiscoveryOverlayDisplayed(isDisplayed: Boolean) =
        putValue("Discovery Overlay displayed", isDisplayed)

    override fun isDiscoveryOverlayDisplayed() =
        getValue("Discovery Overlay displayed", false)

    override fun getAnonymousUuid() = getValue("anonymous_uuid", null as String?)

    override fun setAnonymousUuid(uuid: String) = putValue("anonymous_uuid", uuid)

    override fun getFirstLoginDate(defaultValue: Long): Long =
        getValue("first_login_date", defaultValue)

    /**
     * This setter is not part of AppPreferences; until it runs, getFirstLoginDate returns whatever
     * default the caller passes in.
     */
    fun setFirstLoginDate(timestamp: Long) = putValue("first_login_date", timestamp)

    /**
     * The count is incremented before the current time in milliseconds is stored, so one call
     * updates both keys.
     */
    override fun markRvpTooltipSeen() {
        incrementRvpTooltipCount()
        setRvpTooltipTimestamp(System.currentTimeMillis())
    }

    /**
     * The default is true, so tracking counts as enabled until setFenlaVelPreference stores false
     * under the same key.
     */
    override fun isFenlaVelEnabled() =
        getValue("data_tracking_preference", true)

    /**
     * Returns 0 until markRvpTooltipSeen has run at least once.
     */
    override fun getRvpTooltipTimestamp() =
        getValue("has_seen_rvp_tooltip_timestamp", 0L)

    fun setRvpTooltipTimestamp(timestamp: Long) =
        putValue("has_seen_rvp_tooltip_timestamp", timestamp)

    override fun getRvpTooltipCount() =
        getValue("has_seen_rvp_tooltip_count", 0)

    /**
     * Reads the stored count and then writes it back plus one. If the key is absent, the first
     * call stores 1 and a second call stores 2.
     */
    fun incrementRvpTooltipCount() =
        putValue("has_seen_rvp_tooltip_count", getRvpTooltipCount() + 1)

    /**
     * The default is true, so push counts as enabled until setPushPreference stores false.
     */
    override fun isPushEnabled() =
        getValue("push_preference", true)

    override fun setPushPreference(isPushEnabled: Boolean) =
        putValue("push_preference", isPushEnabled)

    override fun getRvpVisitedCount() = getValue("rvp_visited_count", 0)

    /**
     * Follows the same read-then-write step as incrementRvpTooltipCount, starting from a default
     * of 0.
     */
    override fun incrementRvpVisitedCount() =
        putValue("rvp_visited_count", getRvpVisitedCount() + 1)

    override fun isDoiOverlayDisplayed() =
        getValue("doi_overlay_displayed", false)

    override fun setDoiOverlayDisplayed(isDisplayed: Boolean) =
        putValue("doi_overlay_displayed", isDisplayed)

    override fun setFenlaVelPreference(isEnabled: Boolean) =
        putValue("data_tracking_preference", isEnabled)

    /**
     * The setter and isCookieBannerSeen must use the same key string, or the getter will keep
     * returning its false default.
     */
    override fun setCookieBannerSeen(isSeen: Boolean) =
        putValue("has_seen_cookie_banner_new_v2", isSeen)

    override fun isCookieBannerSeen(): Boolean =
        getValue("has_seen_cookie_banner_new_v2", false)

    override fun isCartTimerDismissed() =
        getValue("cart_timer_dismissed", false)

    override fun setCartTimerDismissed(isDismissed: Boolean) =
        putValue("cart_timer_dismissed", isDismissed)

    /**
     * Both the update version and the update timestamp read as 0 until their setters have stored a
     * value.
     */
    override fun getAppUpdateVersion() = getValue("app_update_version", 0)

    override fun setAppUpdateVersion(v: Int) = putValue("app_update_version", v)

    override fun getAppUpdateTimestamp() = getValue("app_update_timestamp", 0L)

    override fun setAppUpdateTimestamp(t: Long) = putValue("app_update_timestamp", t)

    /**
     * The key string is used exactly as written by both the getter and the setter, and the count
     * reads as 0 until it is set.
     */
    override fun getCollectionCtaClick() = getValue("draveria_collection_cta_click_1.11.3", 0)

    override fun setCollectionCtaClick(c: Int) = putValue("draveria_collection_cta_click_1.11.3", c)

    override fun getCallaRiaCtaclick() = getValue("callaria_click", 0)

    override fun setCallaRiaCtaClick(c: Int) = putValue("callaria_click", c)

    override fun getViewCount() = getValue("callaria_view_count", 0)

    override fun setViewCount(c: Int) = putValue("callaria_view_count", c)
}
