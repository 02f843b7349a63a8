package analytics3

import de.draveria.android.data.entity.dto.PurchaseDto
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.user.User

/**
 * Tracks app events with Adjust.
 */
interface AdjustTracker {

    /**
     * Track login
     */
    fun trackLogin(screenSize: String, customerId: String?)

    /**
     * Track session duration
     */
    fun trackSessionDuration(screenSize: String, duration: String?)

    /**
     * Track user profile
     */
    fun trackUserProfile(screenSize: String, user: User)

    /**
     * Track signUp events
     */
    fun trackSignUp(screenSize: String, customerId: String)

    /**
     * Track addToCart events
     */
    fun trackAddToCart(screenSize: String, details: Product, quantity: Int, customerId: String)

    /**
     * Track purchase
     */
    fun trackPurchase(screenSize: String, purchase: PurchaseDto?)
}
