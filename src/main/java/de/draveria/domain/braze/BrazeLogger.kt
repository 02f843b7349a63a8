/*
 * Extends BaseBrazeLogger with an on/off switch, a push opt-in flag and log calls for purchases,
 * sessions, screens and sign-up. Product views and additions also take a language string, and
 * logEvent carries a begin flag.
 */
package de.draveria.domain.braze

import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.braze.BaseBrazeLogger

interface BrazeLogger : BaseBrazeLogger {
    fun setLoggingEnabled(enabled: Boolean)

    fun logPurchase(purchase: Purchase)

    fun logSessionStart()

    fun logSessionEnd()

    fun logEvent(event: String, begin: Boolean)

    fun logProductView(product: Product, language: String)

    fun logCartOpened()

    fun logWishlistOpened()

    fun logSearch()

    fun logLogout()

    fun logProductAdded(product: Product, language: String)

    fun logCheckoutStarted()

    fun logSignup()

    fun setPushOptIn(optIn: Boolean)

    fun logAppOpen()

    companion object
}
