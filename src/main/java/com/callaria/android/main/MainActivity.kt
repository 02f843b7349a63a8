/*
 * Hosts the main shop screen: it inflates a fragment container, sets up cart-info, wishlist,
 * session and home view models, and routes web-bridge messages, UI events, UI actions and router
 * events to view model dispatches, activity launches or fragment results. Deeplinks arrive as the
 * "deeplink_uri" extra, either at start through the home view model's onDeeplink or later through
 * onNewIntent. They reach the content fragment as "main_activity_deeplink" results on the nav
 * host's child fragment manager. The view models are assigned in onInitialize and the binding in
 * onCreate, so every handler that touches them relies on both having run first.
 */
package com.callaria.android.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import cartinfo.GetCartInfo as GetCartInfoAction
import cartinfo.CartInfoViewModel
import com.google.android.gms.auth.api.credentials.Credential
import com.callaria.android.appstartmessage.ShopAppStartMessageDialogFragment
import com.callaria.android.base.ShopBaseActivity
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.main.apprating.AppRatingDialogFragment
import app.binding2.FragmentContainerBinding
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import de.draveria.shared.view.web.checkout.CheckoutOverlayActivity
import app.slider.events.DismissListener
import app.core.mvi.FlagPair
import app.home2.HomeViewModel
import javax.inject.Inject
import logging.Logger
import app.login.state.GetMenu
import app.login.state.Login
import main.mvi.DismissAppStartMessage as AppStartMessageClosed
import main.mvi.ClubSpaceNavigation
import main.mvi.Dismissed
import main.mvi.MainViewState
import main.mvi.Reset
import main.mvi.Refresh
import main.mvi.ClubSpaceStatus
import app.menu3.SessionViewModel
import app.smartlock.SmartLockManager
import app.ui.SnackbarHelper
import app.home2.ClubSwitcher
import ui2.UiMessage.UiAction
import ui2.UiMessage.UiEvent
import ui2.ViewModelDispatcher
import app.user.menu.UserViewState
import webmessage.WebMessageAction
import app.widget.Callback
import shop.wishlist.viewmodel.WishlistViewModel2
import app.wishlist2.Refresh as RefreshAction

/**
 * Serves as the dismiss listener (onDismissed), the widget callback (run) and the UI dispatcher
 * (dispatchEvent and dispatchAction) for its fragments.
 */
class MainActivity : ShopBaseActivity(), DismissListener, Callback, ViewModelDispatcher {

    /**
     * Asked for credentials in onCreate; its credential stream is subscribed in onStart.
     */
    @Inject
    lateinit var smartLockManager: SmartLockManager

    /**
     * Its secondFlag is read on every resume as the first argument of the cart refresh.
     */
    @Inject
    lateinit var applicationFlags: FlagPair

    /**
     * Cart info and session view models are fetched with the application as store owner, so they
     * outlive this activity; the wishlist and home view models are scoped to the activity.
     */
    private lateinit var cartInfoViewModel: CartInfoViewModel
    private lateinit var wishlistViewModel: WishlistViewModel2
    private lateinit var userViewModel: SessionViewModel
    private lateinit var mainViewModel: HomeViewModel

    /**
     * Assigned in onCreate; navHostFragment and snackbarAnchor read it lazily, so neither may be
     * read before then.
     */
    lateinit var binding: FragmentContainerBinding

    /**
     * Resolved once, on first use, to the fragment inside the container; every fragment-result
     * call goes to its child fragment manager.
     */
    private val navHostFragment: Fragment by lazy { binding.container.getFragment() }

    override val isInAppUpdateEnabled = true

    override val snackbarAnchor: View by lazy { binding.root }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts; it
     * receives the result of the checkout overlay launched by openCheckout.
     */
    private val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 7312) {
            // Refreshes the cart for AppSpace.SHOP explicitly, not the current appSpace, then goes
            // home with clearTask true, which takes the base navigation path.
            cartInfoViewModel.dispatch(GetCartInfoAction(true, AppSpace.SHOP))
            navigateToHome(true, true)
            // The rating dialog appears only while the shared preference reports it has not been
            // shown.
            if (!sharedAppsDataPersistence.hasRatingAppPrefsBeenShown()) {
                showAppRatingDialog()
            }
        }

        // With clearTask false, navigateToHome falls through to restartAppOnUi.
        if (result.resultCode == 1237) {
            navigateToHome(false, false)
        }
    }

    /**
     * Runs on the UI thread because it touches views. A type of "success" shows plain text; any
     * other type uses the message style. Afterwards the cart and wishlist are refreshed.
     */
    private fun showMessage(snackbarText: String, type: String) {
        runOnUiThread {
            if (type == "success") {
                SnackbarHelper.showText(binding.root, snackbarText)
            } else {
                SnackbarHelper.showMessage(binding.root, snackbarText)
            }
            cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace))
            wishlistViewModel.dispatch(RefreshAction(true))
        }
    }

    /**
     * Only a non-empty email and a non-empty password log in. For example, "a@b" with an empty
     * password only reloads the menu.
     */
    private fun submitCredentials(email: String, password: String) {
        runOnUiThread {
            if (email.isNotEmpty() && password.isNotEmpty()) {
                userViewModel.dispatch(Login(email, password))
            } else {
                userViewModel.dispatch(GetMenu(true))
            }
        }
    }

    /**
     * A null credential is ignored. Only a credential whose accountType is null triggers a login,
     * with a null password sent as "" and tagged "smart_lock".
     */
    private fun saveCredential(credential: Credential?) {
        credential?.let {
            if (it.accountType == null) {
                userViewModel.dispatch(Login(it.id, it.password.orEmpty(), true, "smart_lock"))
            }
        }
    }

    /**
     * Resets the home state only when the current intent carries no deeplink extra; a null intent
     * does nothing.
     */
    private fun handleDeeplinkIntent() {
        intent?.let {
            if (!it.hasExtra("deeplink_uri")) {
                mainViewModel.dispatch(Reset)
            }
        }
    }

    /**
     * The lookup runs on the calling thread and the update on the UI thread. If no MainFragment is
     * attached, the safe calls drop the event.
     */
    private fun dispatchToFragments(event: UiEvent) {
        val mainFragment = navHostFragment.childFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
        runOnUiThread {
            applyFragmentEvent(event, mainFragment)
        }
    }

    /**
     * The URL travels under the same "deeplink_uri" key that MainActivity itself reads; the
     * outcome comes back through resultLauncher.
     */
    private fun openCheckout(url: String) {
        val intent = Intent(this, CheckoutOverlayActivity::class.java)
        intent.putExtra("deeplink_uri", url)
        resultLauncher.launch(intent)
    }

    private fun applyFragmentEvent(
            event: UiEvent,
            mainFragment: MainFragment?
    ) {
        when (event) {
            is UiEvent.OpenProductByUrl -> mainFragment?.navigateToUrl(url = event.urlKey)
            is UiEvent.OpenProduct -> mainFragment?.navigateToProductSku(sku = event.sku)
            // Back selects the cart tab, not a previous screen.
            UiEvent.Back -> mainFragment?.selectCartTab()
            UiEvent.OpenHome -> mainFragment?.selectHomeTab()
            else -> Unit
        }
    }

    /**
     * Dispatches Dismissed first, then listens for the app-start dialog's result. A bundle without
     * a close-button id is ignored.
     */
    private fun registerAppStartMessageListener() {
        mainViewModel.dispatch(Dismissed)
        supportFragmentManager.setFragmentResultListener("AppStartMessageDialogFragment", this) { _, bundle ->
            val closeButtonId = bundle.getString("close_button_bundle_key")
            if (closeButtonId == null) {
                return@setFragmentResultListener
            }
            mainViewModel.dispatch(AppStartMessageClosed(closeButtonId))
        }
    }

    /**
     * Reloads the menu, the cart and the wishlist together.
     */
    override fun onDismissed() {
        userViewModel.dispatch(GetMenu(true))
        cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace))
        wishlistViewModel.dispatch(RefreshAction(true))
    }

    /**
     * Reports the club space as opened to the home view model's tooltip handling.
     */
    override fun run() {
        mainViewModel.onTooltipAction(ClubSpaceStatus.ClubSpaceOpened)
    }

    @Suppress("ComplexMethod")
    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        // ShowHome and ShowCdp both restart the app; any message not matched here goes to the base
        // handler.
        when (webBridgeAction) {
            is WebMessageAction.Event.ShowHome -> restartAppOnUi()
            is WebMessageAction.Event.ShowCdp -> restartAppOnUi()
            is WebMessageAction.Event.ShowLogin -> runOnUiThread { navigateToLogin(null) }
            is WebMessageAction.Event.DisplayMessage -> showMessage(webBridgeAction.text, webBridgeAction.type)
            is WebMessageAction.Event.CloseLogin -> submitCredentials(webBridgeAction.username, webBridgeAction.password)
            is WebMessageAction.Event.CloseLoginAfterPasswordChange -> userViewModel.dispatch(Login(webBridgeAction.username, webBridgeAction.password))
            else -> super.onWebBridgeAction(webBridgeAction)
        }
    }

    /**
     * Checkout opens through resultLauncher so its result codes are handled there; the four
     * fragment-bound events are passed on to MainFragment.
     */
    override fun dispatchEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OpenCheckout -> openCheckout(event.url)
            is UiEvent.OpenWebOverlay -> {
                routerViewModel.openWebOverlay(event.url)
            }
            is UiEvent.OpenLogin -> runOnUiThread { routerViewModel.openLogin(null, null) }
            is UiEvent.OpenDeeplink -> {
                // A CLUB deeplink switches space with the URL, a SHOP deeplink goes to the router,
                // and any other space is ignored.
                when (event.appSpace) {
                    AppSpace.CLUB -> shopSpaceSwitcher.switchToClub(this, event.url)
                    AppSpace.SHOP -> routerViewModel.processUrl(event.url)
                    else -> {}
                }
            }
            is UiEvent.OpenOrdersPage -> routerViewModel.openWebOverlay(event.url)
            is UiEvent.OpenProduct, is UiEvent.OpenProductByUrl, UiEvent.Back, UiEvent.OpenHome -> dispatchToFragments(event)
        }
    }

    private fun showAppRatingDialog() {
        AppRatingDialogFragment().show(supportFragmentManager, AppRatingDialogFragment.className)
    }

    /**
     * Unlike CloseLogin, CloseLoginAfterPasswordChange logs in even with empty credentials.
     */
    override fun dispatchAction(action: UiAction) {
        when (action) {
            is UiAction.CloseLogin -> submitCredentials(action.username, action.password)
            is UiAction.CloseLoginAfterPasswordChange -> userViewModel.dispatch(Login(action.username, action.password))
            is UiAction.OrderDismissed -> runOnUiThread { cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace)) }
            is UiAction.CloseAction -> runOnUiThread { wishlistViewModel.dispatch(RefreshAction(true)) }
            is UiAction.Share -> action.channels?.let { sharingManager.share(it) }
            else -> {}
        }
    }

    /**
     * Studio URLs are handed to the content fragment like any other deeplink.
     */
    override fun onRouterEvent(routerEvent: RouterEvent) {
        when (routerEvent) {
            is RouterEvent.ToDraveriaStudio -> {
                navigateToDeeplink(routerEvent.url)
            }
            else -> super.onRouterEvent(routerEvent)
        }
    }

    /**
     * Each view model is configured here: the cart gets the current appSpace, the wishlist and
     * session load their URL, and the home view model is observed and given the launch deeplink.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)

        cartInfoViewModel = viewModelBuilder.get(viewModelFactory, application as ViewModelStoreOwner, CartInfoViewModel::class.java)
        cartInfoViewModel.setAppSpace(appSpace)
        wishlistViewModel = viewModelBuilder.get(viewModelFactory, this, WishlistViewModel2::class.java).apply {
            loadUrl()
        }
        userViewModel = viewModelBuilder.get(viewModelFactory, application as ViewModelStoreOwner, SessionViewModel::class.java).apply {
            observeViewState()
                    .observe(this@MainActivity, Observer(this@MainActivity::showToast))

            loadUrl()
        }
        mainViewModel = viewModelBuilder.get(viewModelFactory, this, HomeViewModel::class.java).apply {
            observeViewState().observe(this@MainActivity, Observer(this@MainActivity::renderViewState))
            // Only the first element of the switcher pair is used; a null value sends nothing.
            getSwitcherPair().observe(this@MainActivity, Observer {
                navigateToDeeplink(it?.first)
            })

            val url = intent?.getStringExtra("deeplink_uri")

            // a launch from the recents screen must not replay the deeplink of the original intent
            val uriFromIcon =
                    if (intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) {
                        null
                    } else {
                        url
                    }
            // The referrer follows the same rule: with both flags set it is dropped, while with
            // only FLAG_ACTIVITY_NEW_TASK it is kept.
            val referrer = intent?.getStringExtra("deeplink_referrer")
            val uriReferrerFromIcon =
                    if (intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) {
                        null
                    } else {
                        referrer
                    }

            // Either argument may be null here: the extra was absent or suppressed by the history
            // check.
            onDeeplink(uriFromIcon, uriReferrerFromIcon)
            getSwitcherTooltipState().observe(this@MainActivity, Observer(this@MainActivity::handleBottomBarEvent))
        }
    }

    /**
     * The binding must be set before anything reads navHostFragment or snackbarAnchor. The
     * listeners are registered after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Credentials come back asynchronously through credentialObservable, which is subscribed
        // in onStart.
        smartLockManager.requestCredentials()
        intent?.getStringExtra("success_message")?.let { showMessage(it, "success") }
        registerCookieBannerListener()
        registerNavigationListeners()

        // after an animated space switch the bottom bar cover animates out
        if (intent?.getBooleanExtra("extra_animated_switching", false) == true) {
            // extra_is_animate_in false tells the content fragment to animate the cover out;
            // handleBottomBarEvent sends true.
            navHostFragment.childFragmentManager.setFragmentResult("main_activity_animate_bottom_bar_cover", bundleOf("extra_is_animate_in" to false))
        }
        registerAppStartMessageListener()
    }

    /**
     * Reads the deeplink from the current intent when the banner reports back, so a deeplink that
     * arrived before the consent is still opened.
     */
    private fun registerCookieBannerListener() {
        supportFragmentManager.setFragmentResultListener("cookie_banner_deeplink", this) { _, _ ->
            intent?.getStringExtra("deeplink_uri")?.also {
                navigateToDeeplink(it)
            }
        }
    }

    private fun registerNavigationListeners() {
        // Both results carry no data; only their keys select the page.
        supportFragmentManager.setFragmentResultListener("navigate_to_privacy_policy", this) { _, _ ->
            routerViewModel.openPrivacyPolicy()
        }

        supportFragmentManager.setFragmentResultListener("navigate_to_imprint", this) { _, _ ->
            routerViewModel.openImprint()
        }
    }

    /**
     * The intent is replaced only when it carries a deeplink, so later reads of the referrer and
     * club extra see the new values. A message-only intent leaves the old intent in place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.getStringExtra("success_message")?.let { showMessage(it, "success") }

        intent?.getStringExtra("deeplink_uri")?.let { deeplink ->
            val referrer = intent.getStringExtra("deeplink_referrer")
            mainViewModel.handleDeeplink(deeplink, referrer)
            setIntent(intent)
        }
    }

    /**
     * Cart, wishlist and menu are refreshed on every resume, not just on the first start.
     */
    override fun onResume() {
        super.onResume()
        cartInfoViewModel.dispatch(GetCartInfoAction(applicationFlags.secondFlag.get(), appSpace))
        wishlistViewModel.dispatch(RefreshAction(true))
        userViewModel.dispatch(GetMenu())
    }

    /**
     * The subscription is registered through addDisposable on each start.
     */
    override fun onStart() {
        super.onStart()

        // Subscribe to getting credentials
        addDisposable(smartLockManager.credentialObservable.subscribe { credential -> saveCredential(credential) })
    }

    /**
     * Shows nothing; it only logs the state's error when one is present.
     */
    fun showToast(state: UserViewState) {
        state.error?.let {
            Logger.log(it)
        }
    }

    /**
     * Only clearTask true uses the base navigation with all arguments; false restarts the app and
     * ignores the other two.
     */
    override fun navigateToHome(clearTask: Boolean, isAfterSuccessfulPurchase: Boolean, withSuccessSnackbarMessage: String?) {
        if (clearTask) {
            super.navigateToHome(clearTask, isAfterSuccessfulPurchase, withSuccessSnackbarMessage)
        } else {
            restartAppOnUi()
        }
    }

    /**
     * Restarts through ClubSwitcher on the UI thread, because web-bridge calls reach it too.
     */
    private fun restartAppOnUi() {
        runOnUiThread {
            ClubSwitcher.restartApp(this)
        }
    }

    private fun resetAppState() {
        mainViewModel.dispatch(Refresh)
    }

    /**
     * The tag check stops repeated renders from stacking cookie sheets. A non-null app-start
     * message is shown on every render that carries it. An app-start error refreshes the state and
     * then resets it unless a deeplink is pending.
     */
    fun renderViewState(viewState: MainViewState) {
        if (viewState.showCookieBanner && supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") == null) {
            CookieConsentBottomSheetFragment().show(supportFragmentManager, "CookieConsentBottomSheetFragment")
        }

        viewState.appStartMessage?.let { message ->
            ShopAppStartMessageDialogFragment.show(supportFragmentManager, message)
        }

        if (viewState.appStartMessageError != null) {
            resetAppState()
            handleDeeplinkIntent()
        }
    }

    /**
     * With animation, only the fragment result is sent and the content fragment handles the cover;
     * without it, the space switches to club at once.
     */
    fun handleBottomBarEvent(state: ClubSpaceNavigation) {
        when (state) {
            is ClubSpaceNavigation.NavigateToClubSpace -> {
                if (state.animateBottomNavBar) {
                    val fragmentResult = bundleOf("extra_is_animate_in" to true)
                    navHostFragment.childFragmentManager.setFragmentResult("main_activity_animate_bottom_bar_cover", fragmentResult)
                } else {
                    shopSpaceSwitcher.switchToClub(this)
                }
            }
            else -> Unit
        }
    }

    /**
     * The result is first forwarded to every top-level fragment. Request 12 with RESULT_OK opens
     * the product from the returned SKU, and a missing SKU returns early. Request 777 opens the
     * URL returned under "DebugDeeplinkUrl".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        when {
            requestCode == 12 && resultCode == Activity.RESULT_OK -> {
                val productSkuResult = data?.extras?.getString("PRODUCT_SKU_RESULT_KEY") ?: return
                openProductBySku(productSkuResult)
            }
            requestCode == 777 && resultCode == Activity.RESULT_OK -> {
                data?.extras?.getString("DebugDeeplinkUrl")?.let {
                    navigateToDeeplink(it)
                }
            }
        }
    }

    /**
     * Delivered to the content fragment under the same SKU key the result extras use.
     */
    fun openProductBySku(productSku: String) {
        navHostFragment.childFragmentManager.setFragmentResult("main_activity_product_sku", bundleOf("PRODUCT_SKU_RESULT_KEY" to productSku))
    }

    /**
     * The referrer and club flag come from the current intent, not the caller, so onNewIntent's
     * setIntent governs them. A null deeplink sends nothing.
     */
    fun navigateToDeeplink(deeplink: String?) {
        val comingFromClubExtra = intent?.getBooleanExtra("coming_from_club_extra", false) ?: false
        val referrer = intent?.getStringExtra("deeplink_referrer")
        deeplink?.let {
            val fragmentResult = bundleOf(
                    "deeplink_uri" to it,
                    "deeplink_referrer" to referrer,
                    "coming_from_club_extra" to comingFromClubExtra
            )
            navHostFragment.childFragmentManager.setFragmentResult("main_activity_deeplink", fragmentResult)
        }
    }

    companion object {

        /**
         * NEW_TASK with CLEAR_TASK replaces the existing task. Deeplink and referrer extras are
         * added only when non-null, so their absence reads back as null.
         */
        fun createIntent(
                context: Context,
                deeplink: String? = null,
                referrer: String? = null,
                comingFromClub: Boolean = false,
                animateBottomNavBar: Boolean = false

        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                putExtra("extra_animated_switching", animateBottomNavBar)
                putExtra("coming_from_club_extra", comingFromClub)
                deeplink?.let { putExtra("deeplink_uri", it) }
                referrer?.let { putExtra("deeplink_referrer", it) }
            }
        }
    }
}
