/*
 * Feeds JSON strings to ShopWebBridgeInterface.postMessage and checks its three outputs. Actions
 * are collected by a WebBridge stub, calls are collected by proxy trackers, and the second flag of
 * a shared FlagPair is read. The real WebMessageMapper parses the strings, so the tests cover how
 * JSON action names become WebMessageAction events. They also cover the messages that produce
 * nothing at all.
 */
package de.draveria.shared.web

import analytics.club.AnalyticsTracker
import analytics.club.ShopAnalyticsEvent
import app.core.mvi.FlagPair
import bridge.WebBridge
import de.draveria.shared.domain.space.AppSpace
import eldaLio.AppTracker
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webmessage.WebMessageAction
import webmessage.WebMessageMapper

@RunWith(RobolectricTestRunner::class)
class ShopWebBridgeInterfaceTest {

    /**
     * JUnit builds a new test instance for each test, so these lists and the flags start empty
     * every time.
     */
    private val actions = mutableListOf<WebMessageAction>()
    private val tracked = mutableListOf<Any>()
    private val flags = FlagPair()

    // The Braze and Segment trackers only record what reaches them.
    private fun <T> recorder(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args -> tracked += args!!.single(); null }
    )

    private val bridge = ShopWebBridgeInterface(
        object : WebBridge {
            override fun onWebBridgeAction(webBridgeAction: WebMessageAction) { actions += webBridgeAction }
        },
        WebMessageMapper(), flags, recorder(AppTracker::class.java), recorder(AnalyticsTracker::class.java),
        Provider { false }
    )

    @Test
    fun `a page's showCheckout message asks the screen to open the checkout at the page's url`() {
        bridge.postMessage("""{"action":"showCheckout","message":"https://shop.example/checkout/?device=android"}""")
        assertEquals(listOf(WebMessageAction.Event.ShowCheckout("https://shop.example/checkout/?device=android")), actions)
    }

    @Test
    fun `an order success is tracked and passed on, a message sets the refresh flag, data layer updates and bad messages stop`() {
        val success = mapOf("event" to "checkoutSuccess", "orderId" to "42")
        bridge.postMessage("""{"action":"updateDataLayer","message":{"event":"checkoutSuccess","orderId":"42"}}""")
        assertEquals(listOf(WebMessageAction.Event.OnOrderSuccess(success, null)), actions)
        // tracked holds the single argument of each tracker call, in call order: AppSpace.SHOP
        // first, then the OrderCompleted event carrying the data layer map.
        assertEquals(listOf(AppSpace.SHOP, ShopAnalyticsEvent.OrderCompleted(success)), tracked)

        bridge.postMessage("""{"action":"displayMessage","message":{"text":"Added","type":"success"}}""")
        assertEquals(WebMessageAction.Event.DisplayMessage("Added", "success"), actions.last())
        // A displayMessage both emits its event and sets the second flag.
        assertTrue(flags.secondFlag.get())

        bridge.postMessage("""{"action":"updateDataLayer","message":{"event":"pageView"}}""")
        bridge.postMessage("""{"action":"noSuchAction","message":"x"}""")
        bridge.postMessage("""not json""")
        // Still two actions: the non-checkout data layer update, the unknown action and the
        // unparsable text each add none, and no postMessage call throws.
        assertEquals(2, actions.size)
    }

    @Test
    fun `an order success whose data layer holds a null value is still tracked and passed on`() {
        val success = mapOf("event" to "checkoutSuccess", "orderId" to "42")
        // The expected map has no coupon key, so the null-valued entry is dropped before the event
        // is built and tracked.
        bridge.postMessage("""{"action":"updateDataLayer","message":{"event":"checkoutSuccess","orderId":"42","coupon":null}}""")
        assertEquals(listOf(WebMessageAction.Event.OnOrderSuccess(success, null)), actions)
        assertEquals(listOf(AppSpace.SHOP, ShopAnalyticsEvent.OrderCompleted(success)), tracked)
    }
}
