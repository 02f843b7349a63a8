/*
 * Hosts the checkout web page in an overlay and answers its bridge messages with native payment
 * steps, sending each outcome back to the page through sendToWeb under a fixed handler name.
 * Payment actions are moved onto the UI thread, and then the Adyen 3DS2 component or the PayPal
 * objects are built from the client key in the message. Adyen results come back through the two
 * callbacks handed to the component. The PayPal flow spans two steps: tokenizePayPalPayment stores
 * its objects in fields, and a later onResume uses them to get a nonce and then device data before
 * reporting. The closeRequested flag, set by an AllowClose message, decides whether back and up go
 * to the main screen or just finish the activity.
 */
package com.callaria.android.web.checkout

import android.content.Intent
import android.view.MenuItem
import bridge.WebBridgeAction
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.core.exception.CheckoutException
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.h1_2
import com.braintreepayments.api.n0_2
import com.braintreepayments.api.n_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.callaria.android.web.ShopWebOverlayActivity
import com.callaria.android.web.entities.PayPalPaymentDetails
import com.callaria.android.web.entities.PayPalPaymentResponse
import com.callaria.android.web.entities.PaymentDetailsAdyen67SdkActionResponse
import com.callaria.android.web.entities.PaymentDetailsAdyen67SdkErrorResponse
import com.callaria.android.web.entities.PaymentDetailsResponse
import events.ShopEvent
import logging.Logging
import org.json.JSONObject
import resources.R
import v4.ComponentError

class CheckoutOverlayActivity : ShopWebOverlayActivity() {
    /**
     * Starts false and is set only by an AllowClose bridge message; once true, closing goes to the
     * main screen instead of finishing, and ShowLoader passes it along.
     */
    private var closeRequested: Boolean = false
    /**
     * Cached after the first Adyen action, so later actions reuse the same component and
     * callbacks, and the client key of later messages is not used to configure it.
     */
    private var adyenComponent: Adyen3DS2Component? = null
    /**
     * Set by tokenizePayPalPayment and kept for onResume; while it is null, requestPayPalNonce
     * does nothing.
     */
    private var payPalClient: n_2? = null
    private var payPalDriver: h1_2? = null
    private var deviceDataCollector: n0_2? = null
    /**
     * Must be set before handleAdyenAction runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson

    override fun getOverlayTitle(intent: Intent): String {
        // Falls back to the localized checkout title when the launching intent has no
        // overlay_title extra.
        return intent.getStringExtra("overlay_title") ?: getString(R.string.shop_checkout)
    }

    /**
     * Links are not opened here; they are posted to the event bus as an OpenUrl navigation event.
     */
    override fun openUrl(url: String) {
        getEventBus().post(ShopEvent.Navigation.OpenUrl(url))
    }

    override fun onWebBridgeAction(action: WebBridgeAction) {
        // Payment and dismiss actions go through runOnUiThread so the components are built and
        // called on the UI thread; ShowLoader passes closeRequested where ShowFullscreenLoader
        // does not, and unhandled actions go to the superclass.
        when (action) {
            is WebBridgeAction.Overlay.ShowFullscreenLoader -> navigateToMainScreen(true)
            is WebBridgeAction.Overlay.ShowLoader -> navigateToMainScreen(true, closeRequested)
            is WebBridgeAction.Overlay.DismissOverlay -> runOnUiThread { dismissOverlayOnUi() }
            is WebBridgeAction.Payment.StartAdyenAction -> startAdyenAction(action.map)
            is WebBridgeAction.Payment.StartPayPalTokenization -> startPayPalTokenization(action.map)
            is WebBridgeAction.Overlay.AllowClose -> {
                // Never reset in this class, so once allowed, every later back or up press
                // navigates to the main screen.
                closeRequested = true
            }
            else -> super.onWebBridgeAction(action)
        }
    }

    /**
     * Up in the action bar is handled the same as back: both go through closeOverlay.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
            closeOverlay()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onBackPressed() {
        closeOverlay()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the one just delivered rather
        // than the launch intent.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, and only has an effect after
        // tokenizePayPalPayment has stored its client and driver.
        requestPayPalNonce()
    }

    private fun startAdyenAction(map: Map<*, *>) {
        runOnUiThread { handleAdyenAction(map) }
    }

    private fun startPayPalTokenization(map: Map<*, *>) {
        runOnUiThread { tokenizePayPalPayment(map) }
    }

    private fun closeOverlay() {
        if (closeRequested) {
            navigateToMainScreen(true, closeRequested)
        } else {
            finish()
        }
    }

    private fun dismissOverlayOnUi() {
        dismissOverlay()
    }

    private fun handleAdyenAction(messageMap: Map<*, *>) {
        Logging.logger.debug("adyenSdk67HandleAction: messageMap:$messageMap")

        // Precondition: the message holds a map under adyen, otherwise this cast throws before the
        // try block is reached.
        val adyenData = messageMap["adyen"] as Map<*, *>

        // A missing key does not fail here; toString on null gives the text null.
        val clientKey = adyenData["clientKey"].toString()

        // The action map goes through Gson to a JSON string and then into an org.json JSONObject,
        // the type passed to Action.SERIALIZER.deserialize.
        val serializedActionJson = gson.toJsonTree(adyenData["action"]).asJsonObject
        val serializedActionJsonString = gson.toJson(serializedActionJson)
        val action =
            Action.SERIALIZER.deserialize(
                JSONObject(serializedActionJsonString)
            ) as Action

        try {
            // The 3DS2 component is created once and reused for later actions
            val component = adyenComponent ?: run {
                // The environment is picked from the app config's test flag only when the
                // component is first built.
                val environment = when {
                    getAppConfig().isTestEnvironment() -> Environment.c
                    else -> Environment.d
                }
                val configuration =
                    Adyen3DS2Configuration
                        .a_2(
                            this,
                            clientKey
                        )
                        .h(environment)
                        .a()

                // The component comes from its provider with this activity as owner, and the two
                // calls in apply hand it method references to onAdyenComponentData and
                // onAdyenComponentError.
                Adyen3DS2Component.PROVIDER
                    .get(
                        this,
                        application,
                        configuration
                    )
                    .apply {
                        j(
                            this@CheckoutOverlayActivity,
                            ::onAdyenComponentData
                        )
                        k(
                            this@CheckoutOverlayActivity,
                            ::onAdyenComponentError
                        )
                    }
            }
            // Stored before f is called, so a later action reuses this instance even if this call
            // throws.
            adyenComponent = component
            component.f(
                this,
                action
            )
        } catch (e: CheckoutException) {
            // A CheckoutException is reported to the page as a failed action; an exception with no
            // message sends an empty string.
            sendAdyenError(e.localizedMessage ?: "")
        }
    }

    private fun requestPayPalNonce() {
        // The chain stops at the first null: no client, no result from i, or no driver means no
        // callback and no message to the page.
        payPalClient
            ?.i(
                this
            )
            ?.let { request ->
                payPalDriver
                    ?.m(request) { nonce, error ->
                        onPayPalNonce(nonce, error)
                    }
            }
    }

    private fun tokenizePayPalPayment(messageMap: Map<*, *>) {
        Logging.logger.debug("paypalTokenizePayment started: messageMap:$messageMap")
        val clientKey = messageMap["clientKey"].toString()
        // A new client is built for every tokenization message from its client key and the return
        // URL resource, replacing the previous client and the objects built from it.
        val client = n_2(
            this,
            clientKey,
            getString(R.string.paypal_return_url)
        )
            .also {
                payPalClient = it
            }

        payPalDriver = h1_2(
            client
        )
        deviceDataCollector = n0_2(
            client
        )

        // The request gets the paypal_display_name string before it is passed to the driver.
        val request = PayPalVaultRequest()
            .apply {
                l(getString(R.string.paypal_display_name))
            }

        // The only callback given here goes to onPayPalTokenizeError; a nonce reaches this class
        // only through requestPayPalNonce on a later resume.
        payPalDriver
            ?.t(
                this,
                request,
                { exception ->
                    onPayPalTokenizeError(exception)
                }
            )
    }

    private fun onPayPalNonce(nonce: PayPalAccountNonce?, error: Exception?) {
        // An error wins over a nonce; if both are null nothing is sent, so the page hears nothing
        // for that resume.
        when {
            error != null -> {
                sendPayPalError(
                    errorMessage = error.localizedMessage ?: ""
                )
            }
            nonce != null -> {
                // If deviceDataCollector is null, the nonce is dropped without a reply.
                deviceDataCollector
                    ?.d(
                        this,
                        { deviceData, exception ->
                            onDeviceDataCollected(
                                nonce = nonce,
                                deviceData = deviceData,
                                exception = exception
                            )
                        }
                    )
            }
        }
    }

    private fun onDeviceDataCollected(
        nonce: PayPalAccountNonce,
        deviceData: String?,
        exception: Exception?
    ) {
        // A device data failure turns the whole flow into an error even though a nonce was
        // obtained, while a null deviceData with no exception still counts as success.
        when {
            exception != null -> {
                sendPayPalError(
                    errorMessage = exception.localizedMessage ?: ""
                )
            }
            else -> {
                sendPayPalSuccess(
                    nonce = nonce.string,
                    deviceData = deviceData
                )
            }
        }
    }

    private fun onPayPalTokenizeError(exception: Exception?) {
        // A null exception is ignored, so nothing is logged or sent.
        exception?.let { exception ->
            Logging.logger.error("paypalTokenizePayment failed: $exception")
            sendPayPalError(
                errorMessage = exception.localizedMessage ?: ""
            )
        }
    }

    private fun sendAdyenError(errorMessage: String) {
        Logging.logger.error("adyenSdk67HandleAction: sendError: $errorMessage")
        // Caught CheckoutExceptions and component errors both end up under this one failure
        // handler name.
        sendToWeb(
            handlerName = "appHandleActionAdyenSdk67Failed",
            data = PaymentDetailsResponse(
                PaymentDetailsAdyen67SdkErrorResponse(
                    androidClientError = errorMessage
                )
            )
        )
    }

    private fun sendAdyenPaymentDetails(data: ActionComponentData) {
        // Adyen's serializer gives an org.json object, which is parsed again from its text into a
        // Gson JsonObject for the response entity.
        val dataJson = ActionComponentData.SERIALIZER.serialize(data)
        val dataJsonObject = JsonParser.parseString(dataJson.toString()).asJsonObject
        val paymentDetailsResponse =
            PaymentDetailsResponse(
                PaymentDetailsAdyen67SdkActionResponse(
                    actionResult = dataJsonObject
                )
            )

        Logging.logger.info("adyenSdk67HandleAction: sendPaymentDetails: $paymentDetailsResponse")
        sendToWeb(
            handlerName = "appHandleActionAdyenSdk67Completed",
            data = paymentDetailsResponse
        )
    }

    private fun sendPayPalError(errorMessage: String) {
        Logging.logger.error("PayPal payment failed: $errorMessage")
        // The error is wrapped as androidClientError in the same PayPalPaymentResponse shape used
        // for success, so the page tells the two apart by handler name.
        val paymentDetails = JsonObject()
            .apply {
                addProperty("androidClientError", errorMessage)
            }

        val paymentDetailsResponse = PayPalPaymentResponse(
            detail = PayPalPaymentDetails(
                paymentDetails = paymentDetails
            )
        )

        sendToWeb(
            handlerName = "appTokenizePaymentFailed",
            data = paymentDetailsResponse
        )
    }

    private fun sendPayPalSuccess(
        nonce: String,
        deviceData: String?
    ) {
        val paymentDetails = JsonObject()
            .apply {
                addProperty("nonce", nonce)
                // With a null deviceData, Gson stores a JSON null under this key.
                addProperty("deviceData", deviceData)
            }

        val paymentDetailsResponse = PayPalPaymentResponse(
            detail = PayPalPaymentDetails(
                paymentDetails = paymentDetails
            )
        )

        Logging.logger.info("PayPal payment success - nonce: $nonce deviceData: $deviceData")

        sendToWeb(
            handlerName = "appTokenizePaymentCompleted",
            data = paymentDetailsResponse
        )
    }

    /**
     * Passed to the component in handleAdyenAction; each result goes unchanged to
     * sendAdyenPaymentDetails.
     */
    private fun onAdyenComponentData(
        data: ActionComponentData
    ) {
        sendAdyenPaymentDetails(data)
    }

    private fun onAdyenComponentError(
        error: ComponentError
    ) {
        // Component errors take the same path as caught CheckoutExceptions.
        sendAdyenError(error.errorMessage)
    }

    companion object
}
