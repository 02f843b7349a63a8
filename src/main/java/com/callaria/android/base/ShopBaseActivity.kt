/*
 * Serves as a base for shop-space screens: it turns router events, deeplinks and web bridge
 * messages into activity launches. A deeplink URL goes to routerViewModel.processUrl. The view
 * model's liveEvents feed onRouterEvent, which tags Crashlytics and passes Destination events to
 * handleRouterEvent, which then calls a private opener that builds the intent. Web bridge actions
 * skip the router and call the same openers directly. routerViewModel is set in onInitialize, so
 * deeplinks need that call first. onStart listens for share intents, and the memory callbacks trim
 * Glide's cache.
 */
package com.callaria.android.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics2.AnalyticsTracker
import app.catalog.SimpleProduct
import app.home2.ClubSwitcher
import app.ui.SnackbarHelper
import app.ui.util.IntentFactory
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.callaria.android.R
import com.callaria.android.ar.feedback.ArFeedbackFormOverlayActivity
import com.callaria.android.ar.scene.ArActivity
import com.callaria.android.countries.CountrySelectionActivity
import com.callaria.android.deeplink.RouterViewModel
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.main.MainActivity
import com.callaria.android.notifications.PushNotificationsActivity
import com.callaria.android.product.ProductParcel
import com.callaria.android.web.ShopWebOverlayActivity
import com.callaria.android.web.login.LoginActivity
import com.callaria.android.web.orders.OrdersOverlayActivity
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.alert as createAlertDialog
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.isEspressoPresent
import de.draveria.shared.isRobolectric
import de.draveria.shared.view.cookies.FenlaVelActivity
import de.draveria.shared.view.web.checkout.CheckoutOverlayActivity
import config.ConfigWrapper
import logging.Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics.club.AnalyticsTracker as SegmentAnalyticsTracker
import shop.RouterEventHandler
import shop.ShareLauncher
import urls.ShopUrlProvider
import bridge.WebBridge
import webmessage.WebMessageAction
import javax.inject.Inject

abstract class ShopBaseActivity : LocalizedBaseActivity(), WebBridge,
    RouterEventHandler {
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var segmentAnalytics: SegmentAnalyticsTracker

    @Inject
    lateinit var shopUrlProvider: ShopUrlProvider

    @Inject
    lateinit var sharingManager: ShareLauncher

    @Inject
    lateinit var configWrapper: ConfigWrapper

    @Inject
    lateinit var shopSpaceSwitcher: ClubSwitcher

    /**
     * Every subclass reports the shop app space unless it overrides this again.
     */
    override val appSpace = AppSpace.SHOP

    /**
     * Requested with the application, not this activity, as the store owner. Because it is
     * lateinit, onDeeplinkReceived throws UninitializedPropertyAccessException if it runs before
     * onInitialize.
     */
    protected lateinit var routerViewModel: RouterViewModel

    // Logs the message and, with data layer debugging on, shows it in a snackbar with a JSON dialog
    private fun logAndShowDebugMessage(msg: String) {
        Logger.instance.log(msg)
        // Both the config flag and the "DATALAYER" tag at DEBUG level must be on. Otherwise the
        // message is only logged.
        if (configWrapper.isDataLayerDebugEnabled() && Log.isLoggable("DATALAYER", Log.DEBUG)) {
            // Posts to the main thread because view work must run there, whatever thread delivered
            // the message.
            runOnUiThread {
                // The !! throws if the current layout has no view with R.id.content.
                val view = findViewById<View>(R.id.content)!!
                // Tapping "more" opens an alert titled "JSON" that shows the full message, which
                // the snackbar may cut short.
                SnackbarHelper.showText(view, msg, duration = 0, actionText = "more") {
                    createAlertDialog(message = msg, title = "JSON").show()
                }
            }
        }
    }

    /**
     * Maps each Destination to one launch or action. OpenUrl splits again: a club deeplink
     * switches app space through shopSpaceSwitcher, and a mobile website URL opens in a browser.
     */
    private fun handleRouterEvent(activityRouterEvent: RouterEvent.Destination) {
        when (activityRouterEvent) {
            is RouterEvent.Destination.ToHome -> navigateToHome(
                activityRouterEvent.clearTask,
                activityRouterEvent.isAfterSuccessfulPurchase
            )
            RouterEvent.Destination.ToBrands -> openCountrySelection()
            is RouterEvent.Destination.ToFenlaVel -> openFenlaVel(activityRouterEvent.fromCookieConsentBanner)
            RouterEvent.Destination.ToProfile -> openPushNotifications()
            is RouterEvent.Destination.ToCheckout -> openCheckout(activityRouterEvent.url)
            is RouterEvent.Destination.ToLogin -> navigateToLogin(
                activityRouterEvent.nextUrl,
                activityRouterEvent.nextTitle,
                activityRouterEvent.magicLinkToken
            )
            is RouterEvent.Destination.ToWebOverlay -> openWebOverlay(
                activityRouterEvent.url,
                activityRouterEvent.title,
                activityRouterEvent.handleDeeplinks
            )
            is RouterEvent.Destination.OpenUrl -> when (activityRouterEvent) {
                is RouterEvent.Destination.OpenUrl.OpenClubDeeplink -> this.shopSpaceSwitcher.switchToClub(this, activityRouterEvent.url)
                is RouterEvent.Destination.OpenUrl.OpenMobileWebsite -> openUrlInBrowser(activityRouterEvent.url)
            }
            is RouterEvent.Destination.ToAccount -> finish()
            is RouterEvent.Destination.ToCart -> openNotificationSettings()
            is RouterEvent.Destination.ToArViewBySimple -> openArProduct(activityRouterEvent.simple)
            is RouterEvent.Destination.ToArFeedbackForm -> openArFeedback(activityRouterEvent.sku)
            is RouterEvent.Destination.ToOrders -> openOrders(activityRouterEvent.url)
        }
    }

    /**
     * The SKU travels under "ar_simple_sku".
     */
    private fun openArFeedback(sku: String) {
        startActivity(
            IntentFactory.create(
                this, ArFeedbackFormOverlayActivity::class.java,
                "ar_simple_sku" to sku
            )
        )
    }

    // region openers

    private fun openCheckout(url: String) {
        // Uses "deeplink_uri", the same key that openWebOverlay and openOrders use for their URLs.
        val intent = Intent(this, CheckoutOverlayActivity::class.java)
        IntentFactory.putExtras(intent, "deeplink_uri" to url)
        startActivity(intent)
    }

    private fun openCountrySelection() {
        startActivity(IntentFactory.create(this, CountrySelectionActivity::class.java))
    }

    private fun openFenlaVel(fromCookieConsentBanner: Boolean) {
        // Only a launch from the cookie banner asks for a result (request code 137), so
        // onActivityResult is called when that screen finishes. Both branches pass the flag as an
        // extra.
        if (fromCookieConsentBanner) {
            startActivityForResult(
                IntentFactory.create(
                    this, FenlaVelActivity::class.java,
                    "data_tracking_from_cookie_banner" to
                            fromCookieConsentBanner
                ), 137
            )
        } else {
            startActivity(
                IntentFactory.create(
                    this, FenlaVelActivity::class.java,
                    "data_tracking_from_cookie_banner" to
                            fromCookieConsentBanner
                )
            )
        }
    }

    // endregion

    protected open fun initToolbar(toolbar: Toolbar, showTitle: Boolean = true, title: String? = null) {
        // A toolbar is installed only if no action bar exists yet, so a later call with a
        // different toolbar keeps the first one. The up button is enabled in every case. A null
        // title leaves the current title unchanged.
        if (supportActionBar == null) setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(showTitle)

        title?.let {
            supportActionBar?.title = it
        }
    }

    /**
     * Converted to ProductParcel so the product can go into the intent under "ar_view_product". It
     * is open so subclasses can change how AR is launched.
     */
    open fun openArProduct(simple: SimpleProduct) {
        val arProduct = ProductParcel.fromSimpleProduct(simple)
        startActivity(
            IntentFactory.create(
                context = this,
                activityClass = ArActivity::class.java,
                "ar_view_product" to arProduct
            )
        )
    }

    /**
     * The router and bridge paths pass only two arguments, so withSuccessSnackbarMessage is null
     * there. Only direct callers supply a message.
     */
    protected open fun navigateToHome(
        clearTask: Boolean = false,
        isAfterSuccessfulPurchase: Boolean = false,
        withSuccessSnackbarMessage: String? = null
    ) {
        // Both branches send the same two extras. Only the clearTask branch builds the intent by
        // hand so it can add FLAG_ACTIVITY_CLEAR_TASK.
        if (clearTask) {
            val homeIntent = Intent(this, MainActivity::class.java)
            IntentFactory.putExtras(
                homeIntent,
                "successful_order" to isAfterSuccessfulPurchase,
                "success_message" to withSuccessSnackbarMessage
            )

            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(homeIntent)
        } else {
            startActivity(
                IntentFactory.create(
                    context = this,
                    activityClass = MainActivity::class.java,
                    "successful_order" to isAfterSuccessfulPurchase,
                    "success_message" to withSuccessSnackbarMessage
                )
            )
        }
    }

    /**
     * The view model comes through the parent's builder and factory, keyed to the application
     * store.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        routerViewModel = viewModelBuilder
            .get(viewModelFactory, application as ViewModelStoreOwner, RouterViewModel::class.java)

        // Observing with this activity as lifecycle owner means events arrive only while it is at
        // least started, and the observer is removed on destroy. The !! throws if a null event is
        // posted.
        routerViewModel.liveEvents.observe(this) { event -> onRouterEvent(event!!) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ArActivity keeps its own status bar colour. Every other subclass gets a transparent one.
        if (this !is ArActivity) {
            window.statusBarColor = getColor(android.R.color.transparent)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clears Glide's whole memory cache. onTrimMemory below passes the level instead, so Glide
        // can trim by the level.
        Glide.get(this).clearMemory()
    }

    /**
     * A new subscription is added on every start. Share intents are launched only when some
     * activity resolves them, which avoids ActivityNotFoundException.
     */
    override fun onStart() {
        super.onStart()

        // Listen for shares
        addDisposable(
            sharingManager.getSubject()
                .subscribe { intent ->
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
        )
    }

    /**
     * The defaults (no title, deeplinks not handled) are what the bridge path gets. The router
     * path passes its own values.
     */
    private fun openWebOverlay(url: String, title: String? = null, handleDeeplinks: Boolean = false) {
        val intent = Intent(this, ShopWebOverlayActivity::class.java)
        IntentFactory.putExtras(
            intent,
            "deeplink_uri" to url,
            "overlay_title" to title,
            "handle_deeplinks" to handleDeeplinks
        )
        startActivity(intent)
    }

    /**
     * ShowCheckout, Share and ShowOrders run on the calling thread, while ShowHome, ShowOverlay
     * and ShowLogin are posted to the UI thread. Share does nothing when channels is null, and any
     * other action is only logged as a warning.
     */
    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        when (webBridgeAction) {
            is WebMessageAction.Event.ShowCheckout -> openCheckout(webBridgeAction.url)
            is WebMessageAction.Event.ShowHome -> runOnUiThread {
                navigateToHome(
                    clearTask = false,
                    isAfterSuccessfulPurchase = false
                )
            }
            is WebMessageAction.Event.ShowCdp -> logAndShowDebugMessage("CDP")
            is WebMessageAction.Event.ShowOverlay -> runOnUiThread {
                openWebOverlay(
                    url = webBridgeAction.url
                )
            }
            is WebMessageAction.Event.ShowLogin -> runOnUiThread {
                navigateToLogin(
                    nextUrl = webBridgeAction.nextUrl
                )
            }
            is WebMessageAction.Event.Share -> webBridgeAction.channels?.let(sharingManager::share)
            is WebMessageAction.Event.ShowOrders -> openOrders(webBridgeAction.url)
            else -> Logger.instance.warn("Unexpected web bridge action: $webBridgeAction")
        }
    }

    /**
     * If a magic-link token is present, nextUrl and nextTitle are dropped. Only the token is sent,
     * and the intent goes through startActivityOptionallyWithHomeStack with true. Otherwise both
     * next values are passed, even when null.
     */
    protected fun navigateToLogin(nextUrl: String?, nextTitle: String? = null, magicLinkToken: String? = null) {
        if (magicLinkToken != null) {
            val intent = Intent(this, LoginActivity::class.java)
            IntentFactory.putExtras(intent, "login_magic_link_token" to magicLinkToken)
            startActivityOptionallyWithHomeStack(intent, true)
        } else
            startActivity(
                IntentFactory.create(
                    this, LoginActivity::class.java,
                    "login_next_url" to nextUrl,
                    "login_next_title" to nextTitle
                )
            )
    }

    private fun openPushNotifications() {
        startActivity(IntentFactory.create(this, PushNotificationsActivity::class.java))
    }

    private fun openNotificationSettings() {
        // Targets the system notification settings for this app. The package is given under the
        // platform extra key and also as the "app_package"/"app_uid" pair that Android before 8.0
        // reads.
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        // Falls back to openAppSettings when no activity handles the intent.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            openAppSettings()
        }
    }

    private fun openOrders(url: String) {
        // Launched for a result with request code 12, so onActivityResult is called when the
        // orders overlay finishes.
        startActivityForResult(
            IntentFactory.create(
                context = this,
                activityClass = OrdersOverlayActivity::class.java,
                "deeplink_uri" to url
            ), 12
        )
    }

    /**
     * The URL is not opened here. The view model turns it into a RouterEvent, which comes back
     * through liveEvents to onRouterEvent.
     */
    override fun onDeeplinkReceived(url: String) {
        routerViewModel.processUrl(url)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    override fun onRouterEvent(routerEvent: RouterEvent) {
        // Skipped in Robolectric and Espresso runs. Each event overwrites the same key, so a crash
        // report shows the last event routed.
        if (!isRobolectric() && !isEspressoPresent()) {
            FirebaseCrashlytics.getInstance().setCustomKey("processUrlRouting", "$routerEvent")
        }

        // Only Destination events lead to navigation. Every other event type is only logged.
        when (routerEvent) {
            is RouterEvent.Destination -> handleRouterEvent(routerEvent)
            else -> Logger.instance.warn("Ignoring routerEvent=$routerEvent")
        }
    }
}
