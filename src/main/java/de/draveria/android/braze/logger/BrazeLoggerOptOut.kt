/*
 * Sends the same Braze events, purchases and user attributes as the opt-in variant, but makes no
 * tracking check, so every custom event is sent. Calls map to fixed event names or attributes.
 * Product data goes through buildProductProperties and then withDefaultProperties, and each access
 * to appboy fetches Braze from the provider again.
 */
package de.draveria.android.braze.logger

import android.content.Context

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

import de.draveria.android.addAppboyProperty
import de.draveria.android.logger.Log
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.product.Product
import de.draveria.shared.isTablet

import javax.inject.Provider

class BrazeLoggerOptOut(
    private val appBoyProvider: Provider<Braze>,
    private val context: Context,
    private val currencySymbol: Provider<String>
) : BrazeLogger {

    /**
     * Stamps app_version, device and origin onto the passed properties, with context.isTablet
     * choosing androidapptablet over androidapp.
     */
    private fun withDefaultProperties(properties: BrazeProperties): BrazeProperties =
        properties.addProperty("app_version", "1.12.25")
            .addProperty("device", if (context.isTablet()) {
                "androidapptablet"
            } else {
                "androidapp"
            })
            .addProperty("origin", "club")

    /**
     * Fetched again through the provider on each use, so no Braze instance is held here.
     */
    private val appboy: Braze get() = appBoyProvider.get()

    /**
     * Builds product_id and sku from the same sku. stock falls back to 0 when availableStock is
     * null. Only the product view and add-to-cart paths pass a brand.
     */
    private fun buildProductProperties(product: Product, category: String?, brand: String? = null): BrazeProperties =
        BrazeProperties()
            .addProperty("product_id", product.sku)
            .addProperty("sku", product.sku)
            .addProperty("stock", product.availableStock ?: 0)
            .addProperty("reserved", product.isReserved)
            .addProperty("category", category).apply {
                addAppboyProperty("brand", brand)
            }

    /**
     * Sends the event with no condition, then writes its name and properties to the debug log
     * under the WwBrazeLogger tag.
     */
    private fun logEvent(eventName: String, properties: BrazeProperties = BrazeProperties()) {
        appboy.logCustomEvent(eventName, withDefaultProperties(properties))
        Log.d("WwBrazeLogger", String.format("%s %s", eventName, properties.forJsonPut()))
    }

    override fun setLoggingEnabled(enabled: Boolean) {
        // Writes app_push_notifications for the current user, or writes nothing if there is none.
        appboy.currentUser?.setCustomUserAttribute("app_push_notifications", enabled);
    }

    override fun logPurchase(purchase: Purchase) {
        // Each product line becomes its own Braze purchase with its campaign as category, so a
        // two-line purchase gives two purchase calls and two flushes.
        purchase.products.forEach {
            val product = it.toProduct()
            val properties = withDefaultProperties(buildProductProperties(product, it.campaign))
            appboy.logPurchase(
                it.sku,
                currencySymbol.get(),
                product.price?.toBigDecimal(),
                properties
            )
            appboy.requestImmediateDataFlush()
        }
    }

    override fun logSessionStart() {
        logEvent("cupView")
    }

    override fun logPreferenceChange(hasPreferences: Boolean, hasPushNotified: Boolean) {
        logEvent(getPreferenceEventName(hasPreferences, hasPushNotified))
    }

    override fun logSessionEnd() {
        logEvent("invitationView")
    }

    override fun logEvent(customUserAttribute: String, addToCustomAttributeArray: Boolean) {
        // The value is added to upcoming_campaigns_notification when the flag is true and removed
        // otherwise. The flush runs even without a current user.
        appboy.currentUser?.apply {
            when (addToCustomAttributeArray) {
                true -> addToCustomAttributeArray("upcoming_campaigns_notification", customUserAttribute)
                else -> removeFromCustomAttributeArray("upcoming_campaigns_notification", customUserAttribute)
            }
        }
        appboy.requestImmediateDataFlush()
    }

    override fun logProductView(product: Product, section: String) {
        logEvent("productView", buildProductProperties(product, section, product.brandNameForThemeCampaigns))
    }

    override fun logCartOpened() {
        logEvent("registration")
    }

    override fun logWishlistOpened() {
        logEvent("login")
    }

    override fun logSearch() {
        logEvent("orderSuccessView")
    }

    override fun logLogout() {
        logEvent("logout")
    }

    override fun logProductAdded(product: Product, section: String) {
        logEvent("addedToCart", buildProductProperties(product, section, product.brandNameForThemeCampaigns))
    }

    override fun logCheckoutStarted() {
        logEvent("copView")
    }

    override fun logSignup() {
        logEvent("launch")
    }

    override fun setPushOptIn(active: Boolean) {
        // Sets sys_push_notifications, kept apart from the app_push_notifications attribute
        // written by setLoggingEnabled.
        appboy.currentUser?.setCustomUserAttribute("sys_push_notifications", active)
    }

    override fun logAppOpen() {
        logEvent("registrationCompleted")
    }

    /**
     * Only forwards to the BrazeLogger implementation.
     */
    override fun getPreferenceEventName(hasPreferences: Boolean, hasPushNotified: Boolean): String {
        return super.getPreferenceEventName(hasPreferences, hasPushNotified)
    }

}
