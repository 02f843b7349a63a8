package abtesting

/**
 * The Club's A/B test switches, as its callers (the Club menu and its store) read them.
 */
interface AbTestingManager {
    fun isClubAbTestEnabled(): Boolean

    fun isCookieBannerActive(): Boolean

    fun isInteriorDesignServiceEnabled(): Boolean
}
