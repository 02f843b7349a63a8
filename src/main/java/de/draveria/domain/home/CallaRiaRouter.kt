package de.draveria.domain.home

/**
 * Counts the CallaRia switch screen's views and app opens and says whether the CallaRia app is on
 * the device (the form [de.draveria.android.home.WwCallariaRouter] implements).
 */
interface CallaRiaRouter {
    fun incrementViewCount()
    fun incrementOpenAppCount()
    fun hasNoNetworkDelay(): Boolean
    fun isOpenAppCountReached(): Boolean
    fun isViewCountReached(): Boolean
    fun isCallaRiaInstalled(): Boolean
    fun setNetworkDelay(delay: Int)
}
