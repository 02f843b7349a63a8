/*
 * Shows a web page in a toolbar-and-progress layout over the app, loading the URL from the
 * "deeplink_uri" extra into a ShopWebFragment. onCreate inflates the binding, sets up the toolbar,
 * then swaps in the fragment. onInitialize fetches three view models, two scoped to the
 * application. Messages posted from the page arrive in onWebBridgeAction and become navigation,
 * snackbars or a session dispatch. Each loaded page is reported to analytics through openUrl,
 * which subclasses can override.
 */
package com.callaria.android.web

import analytics.club.ShopScreen
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner
import app.login.state.Idle
import app.login.state.Login
import cartinfo.CartInfoViewModel
import com.callaria.android.base.ShopBaseActivity
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.main.MainActivity
import app.binding2.CoordinatorProgressBinding
import app.ui.util.IntentFactory
import app.ui.util.replaceFragment
import androidx.core.view.isVisible
import logging.Logger
import resources.R
import app.menu3.SessionViewModel
import app.ui.SnackbarHelper
import webmessage.WebMessageAction
import shop.wishlist.viewmodel.WishlistViewModel2

open class ShopWebOverlayActivity : ShopBaseActivity(), ShopWebViewClient.NavigationListener, ShopWebViewClient.PageLoadListener {

    companion object

    /**
     * Returns null when the extra is absent, and showWebFragment then leaves the frame empty.
     */
    protected open fun getDeeplinkUri(intent: Intent): String? = intent.getStringExtra("deeplink_uri")
    protected open fun getOverlayTitle(intent: Intent): String = intent.getStringExtra("overlay_title") ?: ""

    lateinit var cartInfoViewModel: CartInfoViewModel
    protected lateinit var wishlistViewModel: WishlistViewModel2
    protected lateinit var userViewModel: SessionViewModel

    protected lateinit var binding: CoordinatorProgressBinding
    /**
     * Assigned only when a URL is present, which is why onBackPressed checks isInitialized first.
     */
    private lateinit var webFragment: ShopWebFragment

    /**
     * A null URL logs the whole intent instead of creating a fragment.
     */
    private fun showWebFragment(url: String?) {
        if (url != null) {
            Logger.debug("$localClassName $url")
            webFragment = ShopWebFragment.createInstance(url, true)
            replaceFragment(binding.frame.id, webFragment)
        } else {
            Logger.error("Invalid URL in intent: $intent")
        }
    }

    private fun closeActivity() {
        finish()
    }

    private fun postRouteDeeplink() {
        runOnUiThread {
            // Passes false plus the same deeplink extra this overlay was opened with.
            routerViewModel.openHome(false, getDeeplinkUri(intent))
        }
    }

    private fun postCloseOverlay() {
        // The order matters: the session goes back to Idle, this overlay finishes, then the cart
        // opens through routerViewModel.
        runOnUiThread {
            userViewModel.dispatch(Idle)
            finish()
            routerViewModel.openCart()
        }
    }

    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    private fun postSnackbar(text: String, type: String) {
        runOnUiThread {
            // Only the exact string "success" uses showMessage; any other type, empty included,
            // falls back to showText.
            if (type == "success") {
                SnackbarHelper.showMessage(binding.coordinator, text)
            } else {
                SnackbarHelper.showText(binding.coordinator, text)
            }
        }
    }

    override fun onDoubleConfirmationRequired() {
        // showLoading is only ever called here, and with true, so nothing in this class hides the
        // bar again.
        showLoading(true)
    }

    private fun showLoading(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    protected fun reloadWebFragment() {
        webFragment.reloadWebView()
    }

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    open fun openUrl(url: String) {
        segmentAnalytics.track(ShopScreen.UrlScreen.WebViewOverlay(url))
    }

    override fun initToolbar(toolbar: Toolbar, showTitle: Boolean, title: String?) {
        // The close icon and the home menu item both finish the activity.
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { finish() }
        // The title always comes from the intent, whatever showTitle and title were passed.
        toolbar.title = getOverlayTitle(intent)
        // Installs the toolbar only if no action bar is set yet, so an existing one is not
        // replaced.
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
        }
    }

    override fun onPageLoaded(loadedUrl: String) {
        openUrl(loadedUrl)
    }

    override fun onRouterEvent(routerEvent: RouterEvent, deeplinkUrl: String) {
        val intent = Intent(this, MainActivity::class.java)
        IntentFactory.putExtras(intent, "deeplink_uri" to deeplinkUrl)
        // NEW_TASK with CLEAR_TASK empties the task, so MainActivity starts as its only activity
        // and receives the deeplink.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        // Cart and session models come from the application store, so other screens share them;
        // the wishlist model lives only as long as this activity.
        cartInfoViewModel = viewModelBuilder.get(viewModelFactory, application as ViewModelStoreOwner, CartInfoViewModel::class.java)
            .also { it.setAppSpace(appSpace) }
        wishlistViewModel = viewModelBuilder.get(viewModelFactory, this, WishlistViewModel2::class.java)
            .also { it.loadUrl() }
        userViewModel = viewModelBuilder.get(viewModelFactory, application as ViewModelStoreOwner, SessionViewModel::class.java)
            .also { it.loadUrl() }
    }

    override fun onBackPressed() {
        // The fragment is missing when the intent carried no URL
        if (!::webFragment.isInitialized || !webFragment.handleBackPress()) {
            callSuperOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.toolbar, true)
        // Runs after setContentView so binding.frame exists when the fragment is placed.
        showWebFragment(getDeeplinkUri(intent))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        // Any action not matched below goes to the base class handler.
        when (webBridgeAction) {
            is WebMessageAction.Event.ShowHome -> postRouteDeeplink()
            is WebMessageAction.Event.ShowCdp -> closeActivity()
            is WebMessageAction.Event.CloseCurrentAndShowCart -> postCloseOverlay()
            is WebMessageAction.Event.DisplayMessage -> postSnackbar(webBridgeAction.text, webBridgeAction.type)
            is WebMessageAction.Event.CloseLoginAfterPasswordChange -> {
                // Unlike the other branches, this runs on the caller's thread without
                // runOnUiThread.
                userViewModel.dispatch(
                    Login(webBridgeAction.username, webBridgeAction.password)
                )
            }
            else -> super.onWebBridgeAction(webBridgeAction)
        }
    }
}
