/*
 * Sends app events to the Adjust SDK: each track method builds an AdjustEvent with a fixed event
 * token, attaches string callback parameters and passes the event to Adjust.trackEvent. Every
 * event carries the same device block of app version, display size, manufacturer, model and a
 * phone or tablet label from getDeviceType. Shop country comes from countryCodePersistence
 * everywhere except trackUserProfile. That method also records the first login time in app
 * settings, and trackPurchase attaches revenue on top of its parameters.
 */
package analytics3

import android.content.Context
import android.os.Build
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.campaign2.StringRes
import app.preferences3.AppSettings
import de.draveria.android.data.entity.dto.PurchaseDto
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.user.User
import de.draveria.shared.isTablet
import config.ConfigWrapper as LoginForm
import persistence.CountryCodePersistence

/**
 * Each dependency is only read, except sharedAppsDataPersistence, which trackUserProfile also
 * writes the first login date to.
 */
class AdjustTrackerImpl(
    private val context: Context,
    private val configWrapper: LoginForm,
    private val countryCodePersistence: CountryCodePersistence,
    private val sharedAppsDataPersistence: AppSettings
) : AdjustTracker {

    /**
     * Computed on every access, so each event gets the country code stored at the moment it is
     * sent, not the one stored when this object was created.
     */
    val shopCountry: String
        get() = countryCodePersistence.countryCode

    override fun trackLogin(screenSize: String, customerId: String?) {
        // customerId is nullable here and is handed to addCallbackParameter unchanged.
        val adjustEvent = AdjustEvent("nw5nsc").apply {
            addCallbackParameter("shop_country", shopCountry)
            addCallbackParameter("user_id", customerId)
            addCallbackParameter("app_version", configWrapper.appVersion)
            addCallbackParameter("display_size", screenSize)
            addCallbackParameter("device_manufacturer", Build.MANUFACTURER)
            addCallbackParameter("device_model", Build.MODEL)
            addCallbackParameter("device", getDeviceType(context))
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun trackSessionDuration(screenSize: String, duration: String?) {
        // Unlike the other events, this one carries no shop_country or user_id. The duration
        // arrives as an already formatted string that may be null.
        val adjustEvent = AdjustEvent("79kks0").apply {
            addCallbackParameter("duration", duration)
            addCallbackParameter("app_version", configWrapper.appVersion)
            addCallbackParameter("display_size", screenSize)
            addCallbackParameter("device_manufacturer", Build.MANUFACTURER)
            addCallbackParameter("device_model", Build.MODEL)
            addCallbackParameter("device", getDeviceType(context))
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun trackUserProfile(screenSize: String, user: User) {
        val customerId = user.customerId
        val isLoggedIn = user.isLogin
        // In this event, shop_country is filled from the selected language code in app settings
        // rather than from countryCodePersistence as in the other methods.
        val countryCode = sharedAppsDataPersistence.getSelectedLanguageCode()

        val timeStamp = System.currentTimeMillis()
        // A stored value of 0 means no date is set. The first call for a logged-in user sets it,
        // and later calls keep it.
        if (isLoggedIn && sharedAppsDataPersistence.getFirstLoginDate() == 0L) {
            sharedAppsDataPersistence.setFirstLoginDate(timeStamp)
        }

        // The token depends on login state, so logged-in and anonymous profiles are reported as
        // two separate Adjust events with identical parameters.
        val adjustEvent = AdjustEvent(if (isLoggedIn) "cn3ic3" else "o1ejji").apply {
            addCallbackParameter("shop_country", countryCode)
            addCallbackParameter("user_id", customerId)
            addCallbackParameter("app_version", configWrapper.appVersion)
            addCallbackParameter("display_size", screenSize)
            addCallbackParameter("device_manufacturer", Build.MANUFACTURER)
            addCallbackParameter("device_model", Build.MODEL)
            addCallbackParameter("device", getDeviceType(context))
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun trackSignUp(screenSize: String, customerId: String) {
        val adjustEvent = AdjustEvent("tuaa3r").apply {
            addCallbackParameter("shop_country", shopCountry)
            addCallbackParameter("user_id", customerId)
            addCallbackParameter("app_version", configWrapper.appVersion)
            addCallbackParameter("display_size", screenSize)
            addCallbackParameter("device_manufacturer", Build.MANUFACTURER)
            addCallbackParameter("device_model", Build.MODEL)
            addCallbackParameter("device", getDeviceType(context))
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun trackAddToCart(screenSize: String, details: Product, quantity: Int, customerId: String) {
        // Total is the unit price times quantity, with a missing price counted as 0. For example,
        // a price of 2.5 and quantity 3 give 7.5, sent as the string "7.5".
        val price = (details.price ?: 0f) * quantity
        val localCurrency = context.getString(StringRes.currencyCode)
        // mapOf keeps insertion order, so the loop below adds the parameters to the event in the
        // order listed here.
        val utilityReporters = mapOf(
            "shop_country" to shopCountry,
            "user_id" to customerId,
            "app_version" to configWrapper.appVersion,
            "display_size" to screenSize,
            "device_manufacturer" to Build.MANUFACTURER,
            "device_model" to Build.MODEL,
            "device" to getDeviceType(context),
            "sku" to details.sku,
            "currency_code" to localCurrency,
            "price" to price.toString()
        )

        val adjustEvent = AdjustEvent("koueyn").apply {
            utilityReporters.keys.forEach { key ->
                val value = utilityReporters[key]
                addCallbackParameter(key, value)
            }
        }

        Adjust.trackEvent(adjustEvent)
    }

    override fun trackPurchase(screenSize: String, purchase: PurchaseDto?) {
        // Without a purchase, no event is sent at all.
        if (purchase == null) {
            return
        }

        val adjustEvent = AdjustEvent("or7fmo").apply {
            addCallbackParameter("shop_country", shopCountry)
            val localCurrency = context.getString(StringRes.currencyCode)
            addCallbackParameter("currency_code", localCurrency)
            addCallbackParameter("app_version", configWrapper.appVersion)
            addCallbackParameter("display_size", screenSize)
            addCallbackParameter("device_manufacturer", Build.MANUFACTURER)
            addCallbackParameter("device_model", Build.MODEL)
            addCallbackParameter("device", getDeviceType(context))
            addCallbackParameter("user_id", purchase.userId)
            addCallbackParameter("transaction_id", purchase.orderId)
            // An absent or unparsable total is reported as 0.0 revenue, while "19.99" becomes
            // 19.99. Revenue uses the same currency code as the currency_code parameter.
            val total = purchase.total?.toDoubleOrNull() ?: 0.0
            setRevenue(total, localCurrency)
        }
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Every track method calls this for the device parameter. The label depends only on whether
     * the context reports a tablet.
     */
    fun getDeviceType(context: Context) =
        if (context.isTablet()) "androidapp_tablet" else "androidapp_phone"
}
