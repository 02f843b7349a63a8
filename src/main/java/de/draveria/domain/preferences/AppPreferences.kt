/*
 * Declares the app's stored settings as getter and setter pairs. They cover the host with its
 * basic-auth username and password, one-time flags for overlays, banners and the cart timer, and
 * counters for tooltips, visits, update prompts and CTA clicks.
 */
package de.draveria.domain.preferences

/**
 * The app's stored settings: the configured host with its basic-auth credentials, and the flags
 * and counters of the app's prompts and overlays.
 */
interface AppPreferences {
    /**
     * Host, password and username each have a setter that accepts null and a separate clear
     * method.
     */
    fun getHost(): String?
    fun setHost(host: String?)
    fun clearHost()
    fun getPassword(): String?
    fun setPassword(password: String?)
    fun clearPassword()
    fun getUsername(): String?
    fun setUsername(username: String?)
    fun clearUsername()
    fun setDiscoveryOverlayDisplayed(isDisplayed: Boolean)
    fun isDiscoveryOverlayDisplayed(): Boolean
    fun getAnonymousUuid(): String?
    fun setAnonymousUuid(uuid: String)
    /**
     * The caller supplies the value used for the first login date.
     */
    fun getFirstLoginDate(defaultValue: Long): Long
    fun markRvpTooltipSeen()
    fun isFenlaVelEnabled(): Boolean
    fun getRvpTooltipTimestamp(): Long
    fun getRvpTooltipCount(): Int
    fun isPushEnabled(): Boolean
    fun setPushPreference(isPushEnabled: Boolean)
    fun getRvpVisitedCount(): Int
    fun incrementRvpVisitedCount()
    fun isDoiOverlayDisplayed(): Boolean
    fun setDoiOverlayDisplayed(isDisplayed: Boolean)
    fun setFenlaVelPreference(isEnabled: Boolean)
    fun setCookieBannerSeen(isSeen: Boolean)
    fun isCookieBannerSeen(): Boolean
    fun isCartTimerDismissed(): Boolean
    fun setCartTimerDismissed(isDismissed: Boolean)
    fun getAppUpdateVersion(): Int
    fun setAppUpdateVersion(v: Int)
    fun getAppUpdateTimestamp(): Long
    fun setAppUpdateTimestamp(t: Long)
    fun getCollectionCtaClick(): Int
    fun setCollectionCtaClick(c: Int)
    fun getCallaRiaCtaclick(): Int
    fun setCallaRiaCtaClick(c: Int)
    fun getViewCount(): Int
    fun setViewCount(c: Int)
}
