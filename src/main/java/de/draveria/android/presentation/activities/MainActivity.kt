package de.draveria.android.presentation.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import com.google.android.material.navigation.NavigationView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.widget.Toolbar
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.base.ui.MenuItemClickListener
import app.base.ui.ShopNavigator
import app.club.dialog.MenuStore
import app.campaign2.NavigationActions
import app.config.Tab
import app.connectivity.ConnectivityEventSink
import app.deeplink2.DeeplinkActivity
import app.deeplink3.Destination
import app.home.HomeViewModel
import app.home.navigation.NavigateToItem
import app.home.navigation.ReselectItem
import app.main.action.ClearRecentlyViewedProducts
import app.main.action.ConfirmDoubleOptIn
import app.main.action.DismissAppStartMessageById
import app.main.action.DismissBlockingOverlay
import app.main.action.HomeViewState
import app.main.action.Logout
import app.main.action.ShowMenu
import app.navigation4.Idle
import app.navigation4.NavigationEvent
import app.ui.util.IntentFactory
import app.ui.util.StringResources
import app.widget.Callback
import butterknife.ButterKnife
import com.callaria.android.main.MainActivity as ShopMainActivity
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.R
import de.draveria.android.appstartmessage.ClubAppStartMessageDialogFragment
import de.draveria.android.bambuser.LiveShoppingActivity
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.di.InjectableOutsideTests
import de.draveria.android.presentation.fragments.ReferralFragment
import de.draveria.android.login.LoginActivity
import de.draveria.android.login.resetPassword.ResetPasswordActivity
import de.draveria.android.discovery.DiscoveryOverlayDialogFragment
import de.draveria.android.doi.DoubleOptInDialogFragment
import de.draveria.android.home.HomeNavigationViewModel
import de.draveria.android.product.ProductDetailsActivity
import de.draveria.android.setIconForTab
import de.draveria.android.domain.CustomerCareEmailDataBuilder
import de.draveria.android.domain.web.DraveriaWebPage
import de.draveria.domain.entities.MenuItem
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.sendEmail
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import de.draveria.shared.view.cookies.FenlaVelActivity
import de.draveria.shared.view.web.SharedWebOverlayActivity
import de.draveria.shared.view.web.checkout.CheckoutOverlayActivity
import newsletter.overlay.NewsletterOverlayViewModel

/**
 * The Club's main screen. Its views are bound by MainActivity_ViewBinding; every one is optional.
 * A ClubBaseActivity, as its injector (app.base.ui.MainActivityInjector) fills the base's
 * abTestingManager.
 */
class MainActivity : ClubBaseActivity(), MenuItemClickListener, ShopNavigator, Callback {

    @JvmField
    var mDrawerLayout: DrawerLayout? = null

    @JvmField
    var mOfflineView: View? = null

    @JvmField
    var navigationView: NavigationView? = null

    @JvmField
    var toolbar: Toolbar? = null

    @JvmField
    var bottomNavigationBar: BottomNavigationBar? = null

    @JvmField
    var mainActivityLayout: CoordinatorLayout? = null

    /** Where the tabs (ClubBaseFragment) hear of connectivity changes. */
    lateinit var connectivityStatusPublisher: ConnectivityEventSink

    /** The drawer menu's store (the menu, the user's name and the logout). */
    lateinit var menuStore: MenuStore

    /** The tabs' navigation (NavigateToItem from the tabs), shared with them through this screen's store. */
    private lateinit var homeViewModel: HomeViewModel

    /** The bottom bar's tabs, as the Club configuration names them (InflateMenu). */
    private lateinit var homeNavigationViewModel: HomeNavigationViewModel
    private var tabs: List<Tab> = emptyList()

    /** The application's router, which the tabs and overlays push to. */
    val routerViewModel by lazy {
        ViewModelProvider(application as ViewModelStoreOwner, viewModelFactory)[RouterViewModel::class.java]
    }

    override fun onInitialize(savedInstanceState: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments marked InjectableOutsideTests (invite friends) take their members from this screen's injector.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is InjectableOutsideTests) androidInjector().inject(f)
            }
        }, true)
        setContentView(R.layout.activity_main_club)
        ButterKnife.bind(this)
        menuStore = ViewModelProvider(this, viewModelFactory)[MenuStore::class.java]
        menuStore.observeViewState().observe(this, ::render)
        menuStore.loadUrl()
        // The app-start message, as the Shop main screen asks for it (the store loads it on this action); its close
        // marks it read at the server.
        if (savedInstanceState == null) menuStore.dispatch(DismissBlockingOverlay)
        supportFragmentManager.setFragmentResultListener("AppStartMessageDialogFragment", this) { _, bundle ->
            bundle.getString("close_button_bundle_key")?.let { menuStore.dispatch(DismissAppStartMessageById(it)) }
        }
        homeViewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        homeViewModel.actions.observe(this) { openTab(it.item) }
        homeNavigationViewModel = ViewModelProvider(this, viewModelFactory)[HomeNavigationViewModel::class.java]
        homeNavigationViewModel.observeViewState().observe(this, ::renderNavigation)
        homeNavigationViewModel.loadUrl("")
        val bottomBar = requireViewById<BottomNavigationView>(R.id.club_bottom_navigation)
        bottomBar.setOnItemSelectedListener { item ->
            homeTab(item.itemId)?.let { tab ->
                homeViewModel.trackTabSelection(tab, tabs[item.itemId].trackingId)
                openTab(tab)
            }
            // The Account tab opens the account menu over the tab shown, which stays marked.
            homeTab(item.itemId) != HomeTab.ACCOUNT
        }
        bottomBar.setOnItemReselectedListener { item -> homeTab(item.itemId)?.let { homeViewModel.dispatch(ReselectItem(it)) } }
        // The bar marks the tab shown, however the tab host got there (drawer, router, back).
        (supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ ->
                val tab = tabDestinations.entries.find { it.value == destination.id }?.key
                bottomBar.menu.findItem(tabs.indexOfFirst { it.type == tab?.tabType })?.isChecked = true
            }
        // Opened after a successful login or registration (their screens set the extra): the event that waited for it.
        if (intent.getBooleanExtra(EXTRA_AFTER_LOGIN, false)) routerViewModel.pushDeferredLoginEvent()
        // The cookie banner answered: the menu the store held back, and the event the router held back for it.
        supportFragmentManager.setFragmentResultListener("cookie_banner_deeplink", this) { _, _ ->
            menuStore.flushPendingAction()
            routerViewModel.pushPendingEvent()
        }
        supportFragmentManager.setFragmentResultListener("navigate_to_privacy_policy", this) { _, _ -> routerViewModel.openPrivacyPolicy() }
        supportFragmentManager.setFragmentResultListener("navigate_to_imprint", this) { _, _ -> routerViewModel.openImprint() }
        // The tabs and overlays take the router from the application's store: this screen follows its events.
        ViewModelProvider(application as ViewModelStoreOwner, viewModelFactory)[RouterViewModel::class.java]
            .routerEvents.observe(this, ::route)
        // The link the start hands on (one opened from outside) goes through the Club router, as any Club link.
        if (savedInstanceState == null) intent.getStringExtra(EXTRA_DEEPLINK_URI)?.let {
            ViewModelProvider(application as ViewModelStoreOwner, viewModelFactory)[RouterViewModel::class.java]
                .processUrl(it, intent.getStringExtra(EXTRA_DEEPLINK_REFERRER))
        }
    }

    /**
     * Opens the screen of a router event where this program has one.
     */
    private fun route(event: Destination) {
        when (event) {
            // A confirmation link's key (the router's ToCop for /customer/account/confirm/email/.../key/KEY) goes to the menu's store.
            is Destination.ToCop -> {
                if (!event.doiKey.isNullOrEmpty()) menuStore.dispatch(ConfirmDoubleOptIn(event.doiKey))
                openTab(HomeTab.COP)
            }
            is Destination.ToCup -> openTab(HomeTab.CUP)
            is Destination.ToCart -> openTab(HomeTab.CART)
            is Destination.ToRecentlyViewedProducts -> openTab(HomeTab.RVP)
            is Destination.ToCdp -> (supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment).navController
                .navigate(NavigationActions.createCampaignDetails(null, null, event.campaignSlug, event.newsletterSlug, null, event.tc, null, null, null))
            is Destination.ToInviteFriend -> openReferral(event.referralUrl)
            is Destination.ToLiveShopping -> startActivity(
                IntentFactory.create(this, LiveShoppingActivity::class.java, "StreamUrlArg" to event.liveStreamUrl)
            )
            is Destination.ToLoginRegistration -> startActivity(IntentFactory.create(this, LoginActivity::class.java))
            is Destination.ToResetPassword -> startActivity(resetPasswordIntent(this, event.email, event.redirect))
            is Destination.ToWebOverlay -> openWebOverlay(event.url, event.titleId, event.queryParams)
            is Destination.OpenMobileWebsite -> startActivity(
                IntentFactory.create(this, SharedWebOverlayActivity::class.java, "deeplink_uri" to event.url)
            )
            is Destination.ToCheckout -> startActivity(
                IntentFactory.create(this, CheckoutOverlayActivity::class.java, "deeplink_uri" to event.url)
            )
            is Destination.ToPdp -> openProductPage(null, event.campaignSlug, event.urlKey, event.campaignName, event.campaignEndDate)
            is Destination.ToPdpBySku -> openProductPage(event.sku, event.campaignSlug, null, null, null)
            is Destination.ToFenlaVel -> startActivity(
                IntentFactory.create(this, FenlaVelActivity::class.java, FenlaVelActivity.FROM_COOKIE_BANNER_PARAM to event.fromCookieConsentBanner)
            )
            is Destination.ToShop -> switchToShop(this, event.url)
            is Destination.ToExternalApp -> openExternally(event.uri, event.packageName)
            is Destination.ToExternalAppRequest -> openExternally(event.resolveInfoUri)
            // A newsletter link resolved to its target: the target is routed as any link.
            is Destination.ProcessNewsletterUrl -> routerViewModel.processUrl(event.url, event.referrer, event.clearStack)
            else -> Unit
        }
    }

    /** Invite friends in the tab host: the referral page, or the invitation link it was given (ReferralFragment's "url"). */
    private fun openReferral(url: String?) {
        val navController = (supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment).navController
        navController.navigate(R.id.referralFragment, ReferralFragment.newInstance(url).arguments)
    }

    /** The product page (ProductDetailsActivity), its extras the page's arguments (ProductDetailsFragmentArgs). */
    private fun openProductPage(sku: String?, campaignSlug: String?, urlKey: String?, campaignName: String?, campaignEndDate: String?) {
        startActivity(
            IntentFactory.create(
                this, ProductDetailsActivity::class.java, "productSku" to sku, "campaignSlug" to campaignSlug,
                "urlKey" to urlKey, "campaignName" to campaignName, "campaignEndDate" to campaignEndDate,
                "campaignNewsletterSlug" to null, "product" to null
            )
        )
    }

    /** The Shop space: its main screen in a fresh task, with the link to follow there (as ClubSwitcher opens the Club). */
    override fun switchToShop(context: Context, deeplink: String?, animateBottomNavBar: Boolean) {
        context.startActivity(ShopMainActivity.createIntent(context, deeplink, comingFromClub = true, animateBottomNavBar = animateBottomNavBar))
    }

    /** The home tab's space switcher: the Shop, once the navigation store says whether the bottom bar animates. */
    override fun run() = homeNavigationViewModel.onAction(Idle)

    /** Hands a link to the system: to the app that takes it, or only the named package's. */
    private fun openExternally(url: String, packageName: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
        else Toast.makeText(this, StringResources.noAppFoundMessage, Toast.LENGTH_SHORT).show()
    }

    /** The bottom bar lists the configuration's tabs, each item's id its index; the space switch opens the Shop. */
    private fun renderNavigation(event: NavigationEvent) {
        if (event is NavigationEvent.NavigateToShopSpace) return switchToShop(this, animateBottomNavBar = event.animateBottomBar)
        if (event !is NavigationEvent.InflateMenu) return
        tabs = event.tabs
        val menu = requireViewById<BottomNavigationView>(R.id.club_bottom_navigation).menu
        menu.clear()
        event.tabs.forEachIndexed { index, tab -> menu.add(Menu.NONE, index, index, tab.name).setIconForTab(tab) }
    }

    private fun homeTab(index: Int): HomeTab? = tabs.getOrNull(index)?.let { tab -> HomeTab.values().find { it.tabType == tab.type } }

    /** Opens the tab's destination in the tab host, when its graph holds one; the Account tab is the drawer's account menu. */
    private fun openTab(tab: HomeTab) {
        if (tab == HomeTab.ACCOUNT) {
            mDrawerLayout?.openDrawer(GravityCompat.START)
            return
        }
        val destination = tabDestinations[tab] ?: return
        val navController = (supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment).navController
        if (navController.graph.findNode(destination) != null) {
            // A tab replaces the one shown: one entry per tab above the home tab.
            navController.navigate(destination, null,
                NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(navController.graph.startDestinationId, false).build())
        }
    }

    /**
     * The newsletter discovery overlay (DiscoveryOverlayDialogFragment), blocking the home tab for a
     * user who must choose on the newsletters first. Its view model is this screen's, so its consent
     * state is set (or, with shouldReset, set again) before it shows.
     */
    fun showDiscoveryOverlay(isConsentOptional: Boolean, shouldReset: Boolean) {
        ViewModelProvider(this, viewModelFactory)[NewsletterOverlayViewModel::class.java]
            .resetConsentState(isConsentOptional, shouldReset)
        DiscoveryOverlayDialogFragment.newInstance(isConsentOptional).show(supportFragmentManager, DISCOVERY_OVERLAY_TAG)
    }

    /** The double opt-in overlay (DoubleOptInDialogFragment) for a user whose address is unconfirmed. */
    fun showDoubleOptInOverlay(email: String) {
        DoubleOptInDialogFragment.newInstance(email).show(supportFragmentManager, DOUBLE_OPT_IN_OVERLAY_TAG)
    }

    /** The offline banner while there is no network; the tabs hear of each change of it (back online, they reload). */
    override fun onConnectivityChanged(isConnected: Boolean) {
        val banner = mOfflineView ?: return
        if (banner.isVisible == isConnected) {
            banner.isVisible = !isConnected
            connectivityStatusPublisher.onConnectivityChanged(isConnected)
        }
    }

    /** The banner opens the data tracking settings for a result it takes itself. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag(COOKIE_BANNER_TAG)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun render(state: HomeViewState) {
        if (state.showCookieBanner && supportFragmentManager.findFragmentByTag(COOKIE_BANNER_TAG) == null) {
            CookieConsentBottomSheetFragment().show(supportFragmentManager, COOKIE_BANNER_TAG)
        }
        state.appStartMessage?.let { ClubAppStartMessageDialogFragment.show(supportFragmentManager, it) }
        if (state.logoutSucceeded) {
            userSession.logout()
            menuStore.dispatch(ClearRecentlyViewedProducts)
            menuStore.dispatch(ShowMenu)
            return
        }
        val menu = navigationView?.menu ?: return
        menu.clear()
        state.menu.forEach { item ->
            if (item.type == MenuItem.Type.SECTION) {
                val section = menu.addSubMenu(item.title)
                item.submenu.forEach { entry -> addEntry(section, entry) }
            } else {
                addEntry(menu, item)
            }
        }
    }

    private fun addEntry(menu: Menu, item: MenuItem) {
        menu.add(item.title).setOnMenuItemClickListener {
            onMenuItemClick(item)
            true
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem) {
        val page = when (menuItem.type) {
            MenuItem.Type.ORDERS -> DraveriaWebPage.MY_ORDERS
            MenuItem.Type.COUPONS -> DraveriaWebPage.MY_COUPONS
            MenuItem.Type.ACCOUNT_SETTINGS -> DraveriaWebPage.ACCOUNT_SETTINGS
            MenuItem.Type.NEWSLETTER -> DraveriaWebPage.MY_NEWSLETTERS
            MenuItem.Type.EMAIL_NOTIFICATIONS -> DraveriaWebPage.MY_EMAIL_NOTIFICATIONS
            MenuItem.Type.HELP -> DraveriaWebPage.HELP_CENTER
            MenuItem.Type.TNC -> DraveriaWebPage.TERMS_CONDITIONS
            MenuItem.Type.PRIVACY_POLICY -> DraveriaWebPage.PRIVACY_POLICY
            MenuItem.Type.IMPRINT -> DraveriaWebPage.IMPRINT
            MenuItem.Type.LOGOUT -> return menuStore.dispatch(Logout)
            MenuItem.Type.DATA_TRACKING -> return startActivity(
                IntentFactory.create(this, FenlaVelActivity::class.java, FenlaVelActivity.FROM_COOKIE_BANNER_PARAM to false)
            )
            MenuItem.Type.PUSH_NOTIFICATIONS -> return startActivity(
                IntentFactory.create(this, PushNotificationSettingsActivity::class.java)
            )
            // A mail to the customer service, with the details its helper writes for it.
            MenuItem.Type.EMAIL_CUSTOMER_CARE -> {
                sendEmail(CustomerCareEmailDataBuilder.getServiceEmail(this), CustomerCareEmailDataBuilder.getSubject(this),
                    CustomerCareEmailDataBuilder.buildEmailBody(this))
                return
            }
            MenuItem.Type.DEEPLINKS_DEBUG -> return startActivity(IntentFactory.create(this, DeeplinkActivity::class.java))
            // Invite friends as the router opens it: the referral page in the tab host, with its share bridge.
            MenuItem.Type.REFER_A_FRIEND -> {
                mDrawerLayout?.closeDrawers()
                return routerViewModel.openReferral(null)
            }
            MenuItem.Type.RECENTLY_VIEWED -> {
                mDrawerLayout?.closeDrawers()
                return homeViewModel.dispatch(NavigateToItem(HomeTab.RVP))
            }
            else -> return
        }
        mDrawerLayout?.closeDrawers()
        openWebPage(page)
    }

    /** The page on the Club's host in the shared web overlay, titled as the page names itself. */
    private fun openWebPage(page: DraveriaWebPage) = openWebOverlay(page.path, page.titleId)

    /** A path on the Club's host (a router event's with its query) in the shared web overlay. */
    private fun openWebOverlay(path: String, titleId: Int?, queryParams: Map<String, String> = emptyMap()) {
        val url = Uri.Builder().scheme("https").encodedAuthority(hostResolver.getHost()).path(path)
            .apply { queryParams.forEach { (key, value) -> appendQueryParameter(key, value) } }.toString()
        startActivity(
            IntentFactory.create(this, SharedWebOverlayActivity::class.java,
                "deeplink_uri" to url, "overlay_title" to titleId?.let(::getString))
        )
    }

    companion object {
        private const val DISCOVERY_OVERLAY_TAG = "discovery_overlay"
        private const val DOUBLE_OPT_IN_OVERLAY_TAG = "double_opt_in_overlay"
        private const val COOKIE_BANNER_TAG = "CookieConsentBottomSheetFragment"

        /** The tab host's destination of each tab (club_main_navigation); the upcoming tab's comes with its fragment. */
        private val tabDestinations = mapOf(
            HomeTab.COP to R.id.campaignsOverviewFragment,
            HomeTab.CUP to R.id.welmeLinFragment,
            HomeTab.RVP to R.id.recentlyViewedFragment,
            HomeTab.CART to R.id.cartDestination
        )

        private const val EXTRA_DEEPLINK_URI = "deeplink_uri"
        private const val EXTRA_DEEPLINK_REFERRER = "deeplink_referrer"
        private const val EXTRA_AFTER_LOGIN = "after_login_registration"

        /** The reset-password screen (ResetPasswordActivity) for the typed email, as the router and the login's help open it. */
        fun resetPasswordIntent(context: Context, email: String?, redirect: String?): Intent =
            IntentFactory.create(context, ResetPasswordActivity::class.java, "ww_email_extra" to email, "redirect_extra" to redirect)

        fun createIntent(context: Context, deeplink: String? = null, referrer: String? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // The main screen starts a fresh task, as the Shop and Dragonfly main screens do.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                deeplink?.let { putExtra(EXTRA_DEEPLINK_URI, it) }
                referrer?.let { putExtra(EXTRA_DEEPLINK_REFERRER, it) }
            }
        }
    }
}
