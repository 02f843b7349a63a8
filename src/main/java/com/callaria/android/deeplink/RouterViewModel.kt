/*
 * Turns navigation requests into RouterEvent values and posts them on a single-event LiveData,
 * which observers read through liveEvents. Most open methods post a fixed event or one built from
 * a shop URL straight away. processUrl and goToWebOverlay instead pass the URL to
 * DeeplinkRouteUseCase, subscribe to its result and post the resolved event. During that
 * resolution, the use case's tracking callback records the URL with its parameters, and also sends
 * a segment DeeplinkOpened event when mapToScreenType yields a screen type. Each subscription is
 * registered through addDisposable.
 */
package com.callaria.android.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.catalog.SimpleProduct
import com.callaria.android.domain.navigation.DeeplinkRouteUseCase
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.domain.navigation.RouterEvent
import de.draveria.shared.base.SingleEventViewModel
import de.draveria.shared.base.SingleLiveEvent
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import app.core.mvi.unwrapCompositeException
import java.util.regex.Pattern
import timber.log.Timber
import analytics.club.AnalyticsTracker as SegmentAnalyticsTracker
import analytics.club.ShopAnalyticsEvent
import urls.ShopUrlProvider
import app.analytics2.AnalyticsTracker
import app.cart2.UrlBuilder2
class RouterViewModel internal constructor(
    private val shopUrlProvider: ShopUrlProvider,
    private val urlBuilder: UrlBuilder2,
    private val analytics: AnalyticsTracker,
    private val segmentAnalytics: SegmentAnalyticsTracker,
    private val getRouteDestinationRedirectUseCase: DeeplinkRouteUseCase,
    private val deviceType: DeviceType
) : SingleEventViewModel<RouterEvent>() {

    /**
     * This is the base class's initial state; mapToScreenType maps ToArCamera to null, so it never
     * produces a segment event.
     */
    override fun createInitialState(): RouterEvent = RouterEvent.ToArCamera

    private val liveEvent: MutableLiveData<RouterEvent> = SingleLiveEvent()

    private fun postEvent(routerEvent: RouterEvent) {
        // This assigns LiveData.value, which must happen on the main thread, so the use case's
        // subscribe callbacks that reach postEvent need to deliver there.
        liveEvent.value = routerEvent
    }

    /**
     * This is used only for segment tracking, and a null result skips the DeeplinkOpened event.
     * For example, ToPdp gives PDP and is tracked, while ToAccount gives null and only
     * trackUrlWithParams runs. The when covers null and every listed case explicitly, so adding a
     * RouterEvent subtype requires deciding its screen type here.
     */
    private fun mapToScreenType(event: RouterEvent?): ShopScreenType? {
        return when (event) {
            is RouterEvent.ToRoot -> ShopScreenType.BRAND_LISTING
            is RouterEvent.ToInbox -> ShopScreenType.CART
            is RouterEvent.ToFilteredLookList -> ShopScreenType.LLP
            is RouterEvent.ToVeldeNor -> ShopScreenType.LDP
            RouterEvent.ToLooks -> ShopScreenType.LLP
            is RouterEvent.ToLookWishlist -> ShopScreenType.WISHLIST
            is RouterEvent.ToNewProducts -> ShopScreenType.PLP
            is RouterEvent.ToPdp -> ShopScreenType.PDP
            is RouterEvent.ToPlp -> ShopScreenType.PLP
            is RouterEvent.ToDraveriaStudio -> ShopScreenType.DRAVERIA_STUDIO
            RouterEvent.ToWishlistTab -> ShopScreenType.WISHLIST
            is RouterEvent.Destination.ToCart,
            is RouterEvent.Destination.ToProfile -> ShopScreenType.PUSH_NOTIFICATIONS
            is RouterEvent.Destination.ToArFeedbackForm -> ShopScreenType.AR_SURVEY
            is RouterEvent.Destination.ToArViewBySimple -> ShopScreenType.AR
            is RouterEvent.Destination.ToCheckout -> ShopScreenType.CHECKOUT
            is RouterEvent.Destination.ToFenlaVel -> ShopScreenType.DATA_TRACKING
            is RouterEvent.Destination.ToHome -> ShopScreenType.HOME
            is RouterEvent.Destination.ToLogin -> ShopScreenType.LOGIN
            is RouterEvent.Destination.ToOrders -> ShopScreenType.ORDERS
            is RouterEvent.Destination.ToWebOverlay -> ShopScreenType.WEBVIEW_OVERLAY

            RouterEvent.ToArCamera,
            RouterEvent.Destination.ToAccount,
            RouterEvent.Destination.ToBrands,
            is RouterEvent.Destination.OpenUrl.OpenClubDeeplink,
            is RouterEvent.Destination.OpenUrl.OpenMobileWebsite,
            null -> null

        }
    }

    fun openArSurvey(sku: String) {
        postEvent(RouterEvent.Destination.ToArFeedbackForm(sku))
    }

    fun openCart() = postEvent(RouterEvent.ToInbox)

    fun openCheckout(url: String) {
        postEvent(RouterEvent.Destination.ToCheckout(url))
    }

    fun openNullRoute() {
        postEvent(RouterEvent.Destination.ToBrands)
    }

    fun trackDataConsent(fromCookieConsentBanner: Boolean = false) {
        postEvent(
            RouterEvent.Destination.ToFenlaVel(
                fromCookieConsentBanner = fromCookieConsentBanner
            )
        )
    }

    fun openExternalUrl(url: String) {
        postEvent(RouterEvent.Destination.OpenUrl.OpenMobileWebsite(url))
    }

    fun openHome(
        clearTask: Boolean = true,
        previousUrl: String? = null
    ) {
        // The normalized previous URL must match the whole pattern: /checkout/, then at least one
        // non-space character, then an optional trailing slash. For example, /checkout/abc/ gives
        // true, while /checkout/ and a null previousUrl both give false.
        val isCheckoutUrl = previousUrl?.let { Pattern.matches("^/checkout/(\\S+)/?$", urlBuilder.normalize(it)) }
            ?: false
        postEvent(RouterEvent.Destination.ToHome(clearTask, isCheckoutUrl))
    }

    fun openImprint() = postEvent(RouterEvent.Destination.ToWebOverlay(shopUrlProvider.getUrl(ShopUrl.WEB_IMPRINT)))

    fun openLogin(nextUrl: String?, nextTitle: String?) {
        postEvent(RouterEvent.Destination.ToLogin(nextUrl, nextTitle))
    }

    fun openWishlist() = postEvent(RouterEvent.ToLookWishlist(shopUrlProvider.getUrl(ShopUrl.WEB_LOOK_WISHLIST)))

    fun openPrivacyPolicy() = postEvent(RouterEvent.Destination.ToWebOverlay(shopUrlProvider.getUrl(ShopUrl.WEB_PRIVACY_POLICY)))

    fun openWebOverlay(url: String) = postEvent(RouterEvent.Destination.ToWebOverlay(url))

    fun openPushPrompt() = postEvent(RouterEvent.Destination.ToProfile)

    /**
     * The share is tracked before resolution starts. The fallback overlay URL is built up front
     * from url, with its base replaced and the device parameter added. Only the five listed event
     * types are posted as resolved; any other Success event, and an Ignored result, open that
     * fallback overlay instead.
     */
    fun goToWebOverlay(url: String, title: String? = null) {
        analytics.trackUrlShare(urlBuilder.normalize(url))
        val deeplink = urlBuilder.replaceBaseUrl(url).addQueryParam("device", deviceType.urlParam).baseUrl
        handleRouteDestinationDirection(
            url = url,
            deeplinkType = DeeplinkType.WEBVIEW,
            extraArgs = emptyMap(),
            popCurrentScreen = false,
            onRouteEvent = {
                when (it) {
                    is RouterEvent.ToInbox,
                    is RouterEvent.ToWishlistTab,
                    is RouterEvent.ToDraveriaStudio,
                    is RouterEvent.Destination.ToCheckout,
                    is RouterEvent.Destination.ToOrders -> postEvent(it)
                    else -> postEvent(RouterEvent.Destination.ToWebOverlay(deeplink, title))
                }
            },
            onError = { postEvent(RouterEvent.Destination.ToWebOverlay(deeplink, title)) },
        )
    }

    fun openArViewBySimple(simple: SimpleProduct) {
        postEvent(RouterEvent.Destination.ToArViewBySimple(simple))
    }

    /**
     * Every Success event is posted unchanged, while an Ignored result only logs, so nothing is
     * posted. The referrer reaches only the segment event.
     */
    fun processUrl(
        url: String,
        referrer: String? = null,
        deeplinkType: DeeplinkType = DeeplinkType.INTERNAL,
        extraArgs: Map<String, Any> = emptyMap(),
        popCurrentScreen: Boolean = false
    ) {
        handleRouteDestinationDirection(
            url,
            referrer,
            deeplinkType,
            extraArgs,
            popCurrentScreen,
            onRouteEvent = { postEvent(it) },
            onError = { Timber.e("Ignoring navigation action since the $url has not been recognized.") }
        )
    }
    /**
     * Results other than Success and Ignored do nothing. A thrown error is logged without calling
     * onError, so goToWebOverlay then posts no fallback overlay either.
     */
    private fun handleRouteDestinationDirection(
        url: String,
        referrer: String? = null,
        deeplinkType: DeeplinkType,
        extraArgs: Map<String, Any>,
        popCurrentScreen: Boolean,
        onRouteEvent: (RouterEvent) -> Unit, onError: () -> Unit = {}
    ) {
        addDisposable(
            getRouteDestinationRedirectUseCase.execute(
                DeeplinkRouteUseCase.Params(
                    url = url,
                    deeplinkType = deeplinkType,
                    onDeeplinkTrackingRequested = { deeplink, params, event ->
                        analytics.trackUrlWithParams(deeplink, params)

                        mapToScreenType(event)?.let {
                            // referrer is null for links resolved through goToWebOverlay, because
                            // it does not pass one.
                            segmentAnalytics.track(
                                ShopAnalyticsEvent.DeeplinkOpened(
                                    url = deeplink,
                                    referrer = referrer,
                                    parameters = params,
                                    screenType = it
                                )
                            )
                        }
                    },
                    onWebViewTrackingRequested = { deeplink -> analytics.trackUrlShare(deeplink) },
                    extraArgs = extraArgs,
                    popCurrentScreen =  popCurrentScreen
                )
            ).subscribe(
                { result ->
                    if (result is DeeplinkRouteUseCase.Result.Success) {
                        onRouteEvent(result.routerEvent)
                    } else if (result == DeeplinkRouteUseCase.Result.Ignored) {
                        onError()
                    }
                },
                { Timber.e(it.unwrapCompositeException()) }
            )
        )
    }

    /**
     * This exposes liveEvent read-only, so only this class can post events.
     */
    val liveEvents: LiveData<RouterEvent> get() = liveEvent

    override fun loadUrl(url: String) {
        // Urls are routed through processUrl instead.
    }

    fun openNotificationsPrompt() {
        postEvent(RouterEvent.Destination.ToCart)
    }
}
