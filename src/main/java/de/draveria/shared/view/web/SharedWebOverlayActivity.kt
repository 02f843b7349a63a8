/*
 * Hosts a web page in an overlay screen: intent extras supply the page address and the toolbar
 * title, and a SharedWebFragment loads that page into the container. The page reports back through
 * UI actions and events, which this screen turns into snackbar messages, further overlays, app
 * deeplinks or closing. Closing through an event or dismissing an order sets the second
 * application flag and asks the cart view model for fresh shop cart info. Each URL the page loads
 * is tracked as a page view.
 */
package de.draveria.shared.view.web

import analytics.club.AnalyticsTracker
import analytics.club.ShopScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import cartinfo.CartInfoViewModel
import cartinfo.GetCartInfo as GetCartInfoAction
import common.DataTrackingSubcomponentBuilderImpl
import app.ui.util.IdRes
import app.ui.util.IntentFactory
import app.ui.util.replaceFragment
import app.binding.ProgressAppBarBinding
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.openAppDeeplink
import de.draveria.shared.view.DraveriaAppBarLayout
import app.core.mvi.FlagPair
import logging.Logger
import app.widget.SnackbarHelper
import ui2.UiMessage.UiAction
import ui2.UiMessage.UiEvent
import ui2.ViewModelDispatcher
import webevents.WebEvents.UrlLoadListener

open class SharedWebOverlayActivity : LocalizedBaseActivity(), ViewModelDispatcher, UrlLoadListener {

    /**
     * These keys are shared by the intent readers below and by navigateToWebOverlay, so a renamed
     * key must change in both places.
     */
    companion object {
        private const val DEEPLINK_URI = "deeplink_uri"
        private const val OVERLAY_TITLE = "overlay_title"
        private const val HANDLE_DEEPLINKS = "handle_deeplinks"
    }

    protected lateinit var cartInfoViewModel: CartInfoViewModel
    lateinit var segmentAnalytics: AnalyticsTracker
    private lateinit var webFragment: SharedWebFragment
    private lateinit var binding: ProgressAppBarBinding
    lateinit var applicationFlags: FlagPair

    override val appSpace: AppSpace = AppSpace.UNKNOWN

    /**
     * Default back content closing method
     */
    private fun defaultBackPressed() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // The fragment gets the back press first. The isInitialized check matters because no
        // fragment exists when the intent had no address, and reading the lateinit field then
        // would throw.
        if (!::webFragment.isInitialized || !webFragment.handleBackPress()) defaultBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressAppBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title extra gives an empty string rather than null.
        initToolbar(showTitle = true, title = getOverlayTitle(intent))
        loadWebFragment(getDeeplinkUri(intent))
    }

    protected open fun getOverlayTitle(intent: Intent): String = intent.getStringExtra(OVERLAY_TITLE) ?: ""

    protected open fun getDeeplinkUri(intent: Intent): String? = intent.getStringExtra(DEEPLINK_URI)

    fun setTitle(title: String) {
        binding.appbarLayout.setTitle(title)
    }

    /**
     * This needs webFragment to be set, which only happens when onCreate found an address.
     */
    protected fun sendEventToFragment(event: String, data: Any?) {
        webFragment.dispatchWebEvent(event, data)
    }

    open fun trackPageView(url: String) {
        val pageScreen = ShopScreen.UrlScreen.WebViewOverlay(url)
        segmentAnalytics.track(pageScreen)
    }

    override fun onUrlLoaded(loadedUrl: String) {
        trackPageView(loadedUrl)
    }

    override fun dispatchAction(action: UiAction) {
        when (action) {
            is UiAction.CloseLogin, is UiAction.CloseLoginAfterPasswordChange,
            UiAction.CloseAction, is UiAction.Share,
            is UiAction.StartPaypalTokenizePayment, is UiAction.StartAdyenPayment, is UiAction.OnOrderSuccess -> {
                //DO NOTHING
            }
            UiAction.OrderDismissed -> notifyCartChanged()

            is UiAction.ShowMessage -> showMessage(action.text, action.type)
        }
    }

    override fun dispatchEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OpenDeeplink -> if (event.withAppRestart) openAppDeeplink(event.url)
            UiEvent.Back -> closeOverlay()

            is UiEvent.OpenWebOverlay -> navigateToWebOverlay(event.url)

            UiEvent.OpenHome, is UiEvent.OpenLogin, is UiEvent.OpenCheckout,
            is UiEvent.OpenOrdersPage, is UiEvent.OpenProduct, is UiEvent.OpenProductByUrl -> {
                //DO NOTHING
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The view model is requested with the application as its store owner, not this activity.
        cartInfoViewModel = viewModelBuilder
            .get(viewModelFactory, application as ViewModelStoreOwner, CartInfoViewModel::class.java)
    }

    private fun closeOverlay() = runOnUiThread {
        notifyCartChanged()
        finish()
    }

    private fun showMessage(text: String, type: String) = runOnUiThread {
        // Only the exact type "success" uses the standard snackbar; every other type uses the
        // alternate one.
        if (type == "success") {
            SnackbarHelper.show(binding.webViewPlaceholder, text)
        } else {
            SnackbarHelper.showAlternate(binding.webViewPlaceholder, text)
        }
    }

    private fun loadWebFragment(deeplinkUri: String?) {
        // A null address only logs a warning. No fragment is created, so the screen stays empty
        // and back presses fall through to the default.
        if (deeplinkUri != null) {
            Logger.info("$localClassName $deeplinkUri")
            webFragment = SharedWebFragment.newInstance(deeplinkUri, true)
            replaceFragment(IdRes.webFragmentContainer, webFragment)
        } else
            Logger.warn("Invalid URL in intent: $intent")
    }

    private fun initToolbar(showTitle: Boolean, title: String?) {
        binding.appbarLayout.render(
            DraveriaAppBarLayout.Attributes(
                mode = DraveriaAppBarLayout.Mode
                    .Icon(
                        iconDrawableRes = DataTrackingSubcomponentBuilderImpl.closeIcon,
                        title = if (showTitle) title else null
                    ),
                onIconClickListener = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            )
        )
    }

    /**
     * Overlays opened from events pass only the url, so the new screen gets a null title (shown as
     * empty) and handleDeeplinks set to false.
     */
    private fun navigateToWebOverlay(
        url: String,
        title: String? = null,
        handleDeeplinks: Boolean = false
    ) {

        val pairs = listOf(
            DEEPLINK_URI to url,
            OVERLAY_TITLE to title,
            HANDLE_DEEPLINKS to handleDeeplinks
        ).toTypedArray()

        startActivity(
            IntentFactory.create(this, SharedWebOverlayActivity::class.java, *pairs)
        )
    }

    /**
     * Runs on the UI thread. It marks the second flag and requests shop cart info, so the cart is
     * refreshed after an order is dismissed or the overlay closes.
     */
    private fun notifyCartChanged() = runOnUiThread {
        applicationFlags.secondFlag.set(true)
        cartInfoViewModel.dispatch(GetCartInfoAction(true, AppSpace.SHOP))
    }
}
