/*
 * Implements BrazeLogger by turning app actions into custom events, purchases and user attributes
 * on the Appboy instance, which is fetched from its provider on each call. Every named screen or
 * action event goes through logEvent. logEvent sends only while the fenlaVelEnabled provider
 * returns true, and it first merges in common device, shop and app properties. Product events and
 * purchases share buildProductProperties for their payload, but purchases skip that gate. Only
 * purchases and campaign notification changes request an immediate flush.
 */
package de.draveria.android.braze

import android.content.Context
import android.os.Build
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import de.draveria.android.logger.Log
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.product.Product
import de.draveria.shared.isTablet
import javax.inject.Provider

/**
 * Each provider is read at the point of use, so country, currency and the event gate reflect their
 * values at call time rather than at construction.
 */
class WwBrazeLogger(
    private val appBoyProvider: Provider<Appboy>,
    private val context: Context,
    private val country: Provider<String>,
    private val currencySymbol: Provider<String>,
    private val fenlaVelEnabled: Provider<Boolean>
) : BrazeLogger {

    override fun logLaunch() {
        logEvent("launch")
    }

    override fun logCopView() {
        logEvent("copView")
    }

    override fun logCupView() {
        logEvent("cupView")
    }

    override fun logLogout() {
        logEvent("logout")
    }

    override fun logLogin() {
        logEvent("login")
    }

    override fun logRegistration() {
        logEvent("registration")
    }

    override fun logRegistrationCompleted() {
        logEvent("registrationCompleted")
    }

    override fun logInvitationView() {
        logEvent("invitationView")
    }

    override fun setSystemPushNotifications(enabled: Boolean) {
        getAppboy().currentUser?.setCustomUserAttribute("sys_push_notifications", enabled)
    }

    override fun setPushNotificationsEnabled(enabled: Boolean) {
        getAppboy().currentUser?.setCustomUserAttribute("app_push_notifications", enabled)
    }

    /**
     * Enabling adds the campaign to the upcoming_campaigns_notification array, and disabling
     * removes it.
     */
    override fun setUpcomingCampaignNotification(campaign: String?, enabled: Boolean) {
        getAppboy().currentUser?.apply {
            if (enabled) {
                addToCustomAttributeArray("upcoming_campaigns_notification", campaign)
            } else {
                removeFromCustomAttributeArray("upcoming_campaigns_notification", campaign)
            }
        }
        getAppboy().requestImmediateDataFlush()
    }

    override fun logOrderSuccessView() {
        logEvent("orderSuccessView")
    }

    override fun logProductView(product: Product, category: String?, expiredDate: String?) {
        logEvent(
            "productView",
            buildProductProperties(
                product,
                category,
                product.brandNameForThemeCampaigns,
                expiredDate
            )
        )
    }

    override fun logAddedToCart(product: Product, category: String?, expiredDate: String?) {
        logEvent(
            "addedToCart",
            buildProductProperties(
                product,
                category,
                product.brandNameForThemeCampaigns,
                expiredDate
            )
        )
    }

    override fun logPurchase(purchase: Purchase) {
        // Each purchased line becomes its own purchase record keyed by its SKU, with the line's
        // campaign as category and its own brand name. A flush is requested after each one.
        purchase.products.forEach {
            val product = it.toProduct()
            val customProperties = addCommonProperties(
                buildProductProperties(product, it.campaign, it.brandName)
            )
            // The price is converted to BigDecimal through its string form; a null price stays
            // null.
            getAppboy().logPurchase(
                it.sku,
                currencySymbol.get(),
                product.price?.toString()?.toBigDecimal(),
                customProperties
            )
            getAppboy().requestImmediateDataFlush()
        }
    }

    // "expired_date" is only added when a value is given
    private fun buildProductProperties(
        product: Product,
        category: String?,
        brand: String?,
        expiredDate: String? = null
    ): AppboyProperties {
        // Both product_id and sku carry the SKU; a missing price becomes "0" and missing stock
        // becomes 0.
        return AppboyProperties()
            .addProperty("product_id", product.sku)
            .addProperty("sku", product.sku)
            .addProperty("price", product.price?.toString() ?: "0")
            .addProperty("quantity", product.quantity)
            .addProperty("stock", product.availableStock ?: 0)
            .addProperty("reserved", product.isReserved)
            .addProperty("category", category)
            .addProperty("brand", brand)
            .apply {
                addOptionalProperty(this, "expired_date", expiredDate)
            }
    }

    private fun addOptionalProperty(
        properties: AppboyProperties,
        key: String,
        value: String?
    ): AppboyProperties {
        return properties.apply {
            // A null value leaves the properties untouched, so the key is absent rather than set
            // to null.
            value?.let { addProperty(key, it) }
        }
    }

    private fun getAppboy(): Appboy = appBoyProvider.get()

    private fun logEvent(eventName: String, properties: AppboyProperties = AppboyProperties()) {
        // When the gate is off, nothing is sent and nothing is written to the debug log.
        if (fenlaVelEnabled.get()) {
            getAppboy().logCustomEvent(eventName, addCommonProperties(properties))
            // addCommonProperties changes the same object, so this debug line already includes the
            // common properties.
            Log.d(
                "WwBrazeLogger",
                String.format("%s %s", eventName, properties.forJsonPut())
            )
        }

    }

    private fun addCommonProperties(properties: AppboyProperties): AppboyProperties {
        // Adds to and returns the instance it is given; the shown callers pass a freshly built
        // object each time, so the keys don't pile up on a shared one.
        return properties.apply {
            addProperty("app_version", "1.12.19")
            addProperty("device_manufacturer", Build.MANUFACTURER)
            addProperty("device_model", Build.MODEL)
            addProperty("device", if (context.isTablet()) "androidapptablet" else "androidapp")
            addProperty("shop_country", country.get())
            addProperty("currency_code", currencySymbol.get())
            addProperty("origin", "club")
        }
    }
}
