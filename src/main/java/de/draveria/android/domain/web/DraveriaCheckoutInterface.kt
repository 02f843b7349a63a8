package de.draveria.android.domain.web

import android.webkit.JavascriptInterface
import adyen.PaymentActionHandler
import com.google.gson.Gson
import com.google.gson.JsonParser
import de.draveria.android.data.entity.dto.CheckoutEventDto
import de.draveria.android.data.entity.dto.PurchaseDto
import de.draveria.android.eventbus.EventBusWrapper
import app.model.ErrorMessage
import app.model.FlagHolder
import app.model.PurchaseEvent
import app.model.PurchaseResult
import java.lang.ref.WeakReference
import logging.Logger

/**
 * Used by webviews in the checkout to communicate with the hosting application
 */
class DraveriaCheckoutInterface(delegateRef: WeakReference<PaymentActionHandler>) {

    private val tag = DraveriaCheckoutInterface::class.java.simpleName

    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Resolved once, on first use. If the handler was already collected by then, delegate stays
     * null for this instance and delegate calls are dropped.
     */
    private val delegate: PaymentActionHandler? by lazy {
        delegateRef.get()
    }

    /**
     * @param eCommerceData JSON object containing purchase details.
     */
    @JavascriptInterface
    fun onPurchaseCompleted(eCommerceData: String) {
        Logger.debug("onPurchaseCompleted " + eCommerceData)
        // Malformed JSON throws here, before anything is posted on the event bus.
        val purchaseDto = gson.fromJson(eCommerceData, PurchaseDto::class.java)

        with(EventBusWrapper.getDefault()) {
            post(PurchaseResult(purchaseDto))
        }
    }

    /**
     * @param eCommerceData JSON object containing purchase details.
     */
    @JavascriptInterface
    fun onPageChanged(eCommerceData: String) {
        Logger.debug("onPageChanged $eCommerceData")
        val purchaseDto = gson.fromJson(eCommerceData, PurchaseDto::class.java)

        with(EventBusWrapper.getDefault()) {
            post(PurchaseEvent(purchaseDto))
        }
    }

    /**
     * @param eventData JSON object containing data about the checkout event.
     */
    @JavascriptInterface
    fun trackCheckoutEvent(eventData: String) {
        Logger.debug("trackCheckoutEvent $eventData")
        val checkoutEventDto = gson.fromJson(eventData, CheckoutEventDto::class.java)
        // A missing action or label is passed on as an empty string, never null.
        delegate?.trackAction(checkoutEventDto.action ?: "", checkoutEventDto.label ?: "")
    }

    /**
     * Passes the clientKey of the PayPal tokenization message to the delegate.
     */
    @JavascriptInterface
    fun paypalTokenizePayment(message: String) {
        val jsonObj = JsonParser.parseString(message)
        // Throws if message is not a JSON object or has no string clientKey, so the delegate is
        // not called.
        val clientKey = jsonObj.asJsonObject.get("clientKey").asString
        delegate?.setClientAuthorization(clientKey)
    }

    /*
     * Posts the given status flag on the event bus
     */
    @JavascriptInterface
    fun setStatus(flag: String) {
        Logger.debug("setStatus $flag")
        EventBusWrapper.getDefault().post(FlagHolder(flag))
    }

    /*
     * This method will be called if payment checkout request timeout
     */
    @JavascriptInterface
    fun onCheckoutTimeout(message: String) {
        Logger.debug("onCheckoutTimeout $message")
        EventBusWrapper.getDefault().post(ErrorMessage(message))
    }

    @JavascriptInterface
    fun startAdyenSdk67HandleAction(
        message: String,
    ) {
        // Expects {"adyen": {"clientKey": ...}}. The whole adyen object, not just the key, goes to
        // the delegate, and a missing field throws before that call.
        val resultJsonObject = JsonParser.parseString(message).asJsonObject
        val adyenObject = resultJsonObject.get("adyen").asJsonObject
        val clientKey = adyenObject.get("clientKey").asString
        delegate?.handleAdyenAction(adyenObject, clientKey)
    }
}
