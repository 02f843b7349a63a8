/*
 * Routes every BrazeLogger call to one of two wrapped loggers, chosen again on each call from
 * AppPreferences.isFenlaVelEnabled. No state is kept here, so which logger answers depends only on
 * the preference at the moment of the call. A call made after the preference flips goes to the
 * other logger. getPreferenceEventName is not overridden, so it comes from BrazeLogger itself.
 */
package de.draveria.android.braze.logger

import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.product.Product
import de.draveria.domain.preferences.AppPreferences

class ClubBrazeLogger(
    private val brazeLoggerOptIn: BrazeLogger,
    private val brazeLoggerOptOut: BrazeLogger,
    private val applicationPreferences: AppPreferences
) : BrazeLogger {

    // Picks the opt-in logger when the preference is set, the opt-out logger otherwise
    private val activeLogger: BrazeLogger
        get() = if (applicationPreferences.isFenlaVelEnabled()) {
            brazeLoggerOptIn
        } else {
            brazeLoggerOptOut
        }

    /**
     * Each delegate reads activeLogger afresh, so two calls in a row can reach different loggers
     * if the preference changes between them.
     */
    override fun setLoggingEnabled(enabled: Boolean) {
        activeLogger.setLoggingEnabled(enabled)
    }

    /**
     * Whichever logger is chosen handles the whole purchase, including its per-product flushes.
     */
    override fun logPurchase(purchase: Purchase) {
        activeLogger.logPurchase(purchase)
    }

    override fun logSessionStart() {
        activeLogger.logSessionStart()
    }

    override fun logPreferenceChange(hasPreferences: Boolean, hasPushNotified: Boolean) {
        activeLogger.logPreferenceChange(hasPreferences, hasPushNotified)
    }

    override fun logSessionEnd() {
        activeLogger.logSessionEnd()
    }

    override fun logEvent(customUserAttribute: String, addToCustomAttributeArray: Boolean) {
        activeLogger.logEvent(customUserAttribute, addToCustomAttributeArray)
    }

    override fun logProductView(product: Product, section: String) {
        activeLogger.logProductView(product, section)
    }

    override fun logCartOpened() {
        activeLogger.logCartOpened()
    }

    override fun logWishlistOpened() {
        activeLogger.logWishlistOpened()
    }

    override fun logSearch() {
        activeLogger.logSearch()
    }

    override fun logLogout() {
        activeLogger.logLogout()
    }

    override fun logProductAdded(product: Product, section: String) {
        activeLogger.logProductAdded(product, section)
    }

    override fun logCheckoutStarted() {
        activeLogger.logCheckoutStarted()
    }

    override fun logSignup() {
        activeLogger.logSignup()
    }

    override fun setPushOptIn(active: Boolean) {
        activeLogger.setPushOptIn(active)
    }

    override fun logAppOpen() {
        activeLogger.logAppOpen()
    }
}
