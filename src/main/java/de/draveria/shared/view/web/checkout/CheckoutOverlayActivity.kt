/*
 * Hosts the checkout web page in an overlay activity and acts as the native side of its payment
 * flows. The page sends messages through dispatchAction and dispatchEvent. A PayPal request builds
 * Braintree clients and starts tokenizing, and an Adyen request deserializes the action and passes
 * it to a lazily created 3DS2 component. Results from both SDKs are wrapped in response entities
 * and returned to the page with sendEventToFragment. On creation the activity raises
 * applicationFlags.secondFlag so the cart fragment reloads on its next resume. On finishing it
 * reports RESULT_OK, RESULT_ORDER_SUCCESS or RESULT_ORDER_CANCELLED to the caller.
 */
package de.draveria.shared.view.web.checkout

import android.content.Intent
import android.os.Bundle
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.core.exception.CheckoutException
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalRequest
import com.braintreepayments.api.PayPalVaultRequest

import analytics.club.ScreenPageEvent
import analytics.club.ShopScreen
import ui2.UiMessage
import common.R
import app.ui.util.IntentFactory
import config.ConfigWrapper
import de.draveria.shared.view.web.SharedWebOverlayActivity
import de.draveria.shared.web.entities.PayPalPaymentDetails
import de.draveria.shared.web.entities.PayPalPaymentResponse
import de.draveria.shared.web.entities.PaymentDetailsAdyen67SdkActionResponse
import de.draveria.shared.web.entities.PaymentDetailsAdyen67SdkErrorResponse
import de.draveria.shared.web.entities.PaymentDetailsResponse

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonObject

import javax.inject.Inject
import logging.Logger
import org.json.JSONObject
import javax.inject.Provider

class CheckoutOverlayActivity : SharedWebOverlayActivity() {
    // dependencies
    @Inject
    lateinit var configWrapper: ConfigWrapper

    /**
     * Read on every tracked page view, so the choice of event class follows its current value.
     */
    @Inject
    lateinit var isMergedCart: Provider<Boolean>

    /**
     * The two result codes are custom values that finishCancelled passes to setResult.
     */
    companion object {
        private const val EXTRA_DEEPLINK_URI = "deeplink_uri"
        private const val EXTRA_TITLE = "overlay_title"
        private const val EXTRA_HANDLE_DEEPLINKS = "handle_deeplinks"
        private const val RESULT_ORDER_SUCCESS = 7312
        private const val RESULT_ORDER_CANCELLED = 1237
    }

    /**
     * Created on the first Adyen action and reused afterwards, so its observers are attached only
     * once.
     */
    private var adyen3DS2Component: Adyen3DS2Component? = null

    /**
     * All three stay null until startPayPalTokenize runs; until then requestPayPalNonce does
     * nothing.
     */
    private var braintreeClient: BraintreeClient? = null
    private var paypalClient: PayPalClient? = null
    private var deviceDataCollector: DataCollector? = null

    /**
     * Set when the page reports OnOrderSuccess; finishCancelled reads it to choose
     * RESULT_ORDER_SUCCESS over RESULT_ORDER_CANCELLED.
     */
    private var cancelled = false

    private val jsonConverter = Gson()

    /**
     * Falls back to the cart label when the intent has no title extra.
     */
    override fun getOverlayTitle(intent: Intent): String = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.shop_nav_cart_label)

    override fun trackPageView(url: String) {
        if (isMergedCart.get()) {
            segmentAnalytics.track(
                event = ScreenPageEvent.PageUrlEvent.Checkout(pageUrl = url)
            )
        } else {
            segmentAnalytics.track(
                event = ShopScreen.UrlScreen.Checkout(pageUrl = url)
            )
        }
    }

    /**
     * Payment actions run native SDK code; any action not matched here goes to the base class.
     */
    override fun dispatchAction(action: UiMessage.UiAction) {
        when (action) {
            is UiMessage.UiAction.OnOrderSuccess -> {
                cancelled = true
            }
            is UiMessage.UiAction.StartAdyenPayment -> {
                handleAdyenSdkAction(action.messageMap)
            }
            is UiMessage.UiAction.StartPaypalTokenizePayment -> {
                startPayPalTokenize(action.messageMap)
            }
            else -> super.dispatchAction(action)
        }
    }

    override fun dispatchEvent(event: UiMessage.UiEvent) {
        when (event) {
            // OpenHome and the back key both finish through finishCancelled, while the page's Back
            // event finishes with RESULT_OK.
            UiMessage.UiEvent.OpenHome -> finishCancelled()
            UiMessage.UiEvent.Back -> finishWithSuccess()
            is UiMessage.UiEvent.OpenOrdersPage -> openDeeplink(event.url)
            else -> super.dispatchEvent(event)
        }
    }

    private fun openDeeplink(url: String) {
        // Opens the orders url in a plain SharedWebOverlayActivity with deeplink handling turned
        // off, passing this activity's current title; this activity stays open underneath.
        val intent = Intent(this, SharedWebOverlayActivity::class.java)
        IntentFactory.putExtras(intent,
            EXTRA_DEEPLINK_URI to url,
            EXTRA_TITLE to title,
            EXTRA_HANDLE_DEEPLINKS to false
        )
        startActivity(intent)
    }

    private fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun finishCancelled() {
        if (cancelled) {
            setResult(RESULT_ORDER_SUCCESS)
        } else {
            setResult(RESULT_ORDER_CANCELLED)
        }
        finish()
    }

    override fun onBackPressed() {
        finishCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Raised here so that CartWebFragment.onResume later clears it and reloads the cart with
        // fresh counters.
        applicationFlags.secondFlag.set(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Each resume checks for a pending browser-switch result, which is how the PayPal flow
        // comes back after leaving the app.
        requestPayPalNonce()
    }

    private fun requestPayPalNonce() {
        // Null when no Braintree client exists yet or no result is pending; in that case nothing
        // is sent to the page.
        val result: BrowserSwitchResult? = braintreeClient?.deliverBrowserSwitchResult(this)
        result?.let {
            paypalClient?.onBrowserSwitchResult(it) { payPalAccountNonce, exception ->
                if (exception != null) {
                    sendPayPalError(message = exception.localizedMessage.orEmpty())
                } else {
                    // A null nonce with no exception sends nothing back to the page.
                    payPalAccountNonce?.let { nonce ->
                        deviceDataCollector?.collectDeviceData(this) { deviceData, error ->
                            if (error != null) {
                                sendPayPalError(message = error.localizedMessage.orEmpty())
                            } else {
                                sendPayPalSuccess(nonce = nonce.string, deviceData = deviceData)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startPayPalTokenize(messageMap: Map<*, *>) {
        // Posted to the UI thread; the clients are rebuilt on every request, replacing any earlier
        // ones.
        runOnUiThread {
            Logger.debug("paypalTokenizePayment started: messageMap:$messageMap")
            // A missing clientKey becomes the text "null" through the string template.
            val clientKey = "${messageMap["clientKey"]}"

            val braintreeUrlScheme = getString(R.string.braintree_url_provider_scheme)
            braintreeClient = BraintreeClient(this, clientKey, braintreeUrlScheme)

            paypalClient = PayPalClient(braintreeClient!!)
            deviceDataCollector = DataCollector(braintreeClient!!)

            val request: PayPalRequest = PayPalVaultRequest()
            request.setDisplayName(getString(R.string.app_scheme_uri))
            // This callback only covers errors in starting the flow; the nonce arrives later
            // through requestPayPalNonce on resume.
            paypalClient?.tokenizePayPalAccount(this, request) { error ->
                if (error != null) {
                    Logger.error("paypalTokenizePayment failed: $error")
                    sendPayPalError(message = error.localizedMessage.orEmpty())
                }
            }
        }
    }

    private fun sendPayPalSuccess(nonce: String, deviceData: String?) {
        val response = PayPalPaymentResponse(
            PayPalPaymentDetails(
                JsonObject().apply {
                    // The page receives {"nonce": ..., "deviceData": ...} under the
                    // appTokenizePaymentCompleted event, and deviceData may be null.
                    addProperty("nonce", nonce)
                    addProperty("deviceData", deviceData)
                }
            )
        )
        Logger.info("PayPal payment success")
        sendEventToFragment("appTokenizePaymentCompleted", response)
    }

    private fun sendPayPalError(message: String) {
        Logger.error("PayPal payment failed: $message")
        val response = PayPalPaymentResponse(
            PayPalPaymentDetails(
                JsonObject().apply {
                    // A failure carries only the message, which may be empty, under
                    // androidClientError.
                    addProperty("androidClientError", message)
                }
            )
        )
        sendEventToFragment("appTokenizePaymentFailed", response)
    }

    private fun handleAdyenSdkAction(messageMap: Map<*, *>) {
        runOnUiThread {
            Logger.debug("adyenSdk67HandleAction: messageMap:$messageMap")
            // The cast requires messageMap["adyen"] to be a map. This parsing runs before the try,
            // so only a CheckoutException from the component work is turned into an error message.
            val map = messageMap["adyen"] as Map<*, *>
            val clientKey = "${map["clientKey"]}"
            // The action goes from map to Gson tree to JSON text to an org.json JSONObject,
            // because Adyen's serializer takes a JSONObject.
            val actionData: JsonObject = jsonConverter.toJsonTree(map["action"]).asJsonObject
            val jsonObject = JSONObject(jsonConverter.toJson(actionData))
            val action: Action = Action.SERIALIZER.deserialize(jsonObject)

            try {
                // The component is built only when none exists yet, so the clientKey and
                // environment of later actions are not applied to a reused one.
                val component = adyen3DS2Component ?: run {
                    // Uses the TEST environment when configWrapper says so, and EUROPE otherwise.
                    val environment = if (configWrapper.useTestEnvironment()) Environment.TEST else Environment.EUROPE
                    val configuration = Adyen3DS2Configuration.Builder(this, clientKey)
                        .setEnvironment(environment!!)
                        .build()

                    Adyen3DS2Component.PROVIDER.get(
                        this,
                        application,
                        configuration
                    ).apply {
                        // Results and errors come back asynchronously through these observers,
                        // which are bound to this activity's lifecycle.
                        observe(this@CheckoutOverlayActivity) { sendAdyenActionResult(it) }
                        observeErrors(this@CheckoutOverlayActivity) { sendAdyenError(it.errorMessage) }
                        adyen3DS2Component = this
                    }
                }

                component.handleAction(
                    this@CheckoutOverlayActivity,
                    action
                )
            } catch (ex: CheckoutException) {
                sendAdyenError(errorMessage = ex.localizedMessage.orEmpty())
            }
        }
    }

    private fun sendAdyenActionResult(data: ActionComponentData) {
        // Adyen serializes the result to a JSONObject, which is parsed again into a Gson
        // JsonObject to fit the response entity.
        val actionJson = ActionComponentData.SERIALIZER.serialize(data).toString()
        val actionResult = JsonParser.parseString(actionJson).asJsonObject
        val response = PaymentDetailsResponse(
            PaymentDetailsAdyen67SdkActionResponse(
                actionResult
            )
        )

        Logger.info("adyenSdk67HandleAction: sendPaymentDetails: $response")
        sendEventToFragment("appHandleActionAdyenSdk67Completed", response)
    }

    private fun sendAdyenError(errorMessage: String) {
        Logger.error("adyenSdk67HandleAction: sendError: $errorMessage")
        val response = PaymentDetailsResponse(
            PaymentDetailsAdyen67SdkErrorResponse(errorMessage)
        )
        // Observer errors and caught CheckoutException messages both reach the page under this one
        // event.
        sendEventToFragment("appHandleActionAdyenSdk67Failed", response)
    }
}
