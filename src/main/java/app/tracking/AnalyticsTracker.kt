/*
 * Declares the analytics events the app can report, as methods an implementation must supply. It
 * holds no state and has no method bodies, so what each call sends, and where, is decided by the
 * implementing class. Callers invoke the method that matches a user action or screen, passing
 * SKUs, names, links or domain objects such as Product, CartItem, Purchase and User. Every method
 * returns Unit, so a caller gets no result or failure signal back, and the interface itself
 * requires no call order.
 */
package app.tracking

import app.recentlyviewed3.SealedBase
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.cart.CartItem
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.user.User

/**
 * Receives the app's analytics events.
 */
interface AnalyticsTracker {

    fun trackFormOpen()

    fun trackMenuClose()

    fun trackUrlVisit(url: String)

    /**
     * countryCode is nullable, so an implementation has to accept a user whose country code is
     * missing.
     */
    fun transferDataToNewSDK(user: User, countryCode: String?)

    fun trackTabChange(trackingName: String)

    fun trackToggle(enabled: Boolean)

    /**
     * The step arrives as a plain Int with no range stated here, so what each number means is left
     * to callers and implementations.
     */
    fun trackCheckoutStep(step: Int)

    fun trackPagePath(urlPath: String)

    fun trackProductRemove(productSku: String)

    fun trackMenuOpened()

    fun trackProductFavorite(productSku: String)

    fun trackProductSearch(productName: String)

    fun trackCheckboxTick(checkboxTicked: Boolean)

    fun trackEventClose()

    /**
     * The cart size may be null, which an implementation must tolerate rather than assume a count.
     */
    fun trackCartSize(cartItemsSize: Int?)

    fun trackCoupon()

    fun trackMenuItemTap()

    fun trackSocialLogin()

    fun trackProductImpression(productSku: String)

    fun trackSliderPosition(trackingName: String, position: Int)

    fun trackRatingEvent(ratingEvent: String)

    fun trackCampaignClose()

    fun trackShareLink(link: String)

    fun trackHomeOpened()

    fun trackSignupOpen()

    fun trackNotificationOpen()

    fun trackDeeplinkOpened(link: String)

    fun trackFavouritesOpen()

    fun trackAccountOpen()

    fun trackOrdersOpen()

    fun trackUrlPath(urlPath: String)

    fun trackSearchOpen()

    fun trackSessionStart()

    fun trackHotspotClick(hotspotLink: String)

    fun trackResolution(resolution: String)

    fun trackProductZoom(productSku: String)

    fun trackSearchClear()

    /**
     * Only campaignName is optional here; product, quantity and currency must always be given.
     */
    fun trackProductPurchase(
        product: Product,
        campaignName: String?,
        quantity: Int,
        currency: String
    )

    /**
     * queryParams may be null as a whole, which is distinct from an empty map, so implementations
     * need to handle both cases.
     */
    fun trackUrlWithParams(url: String, country: String, queryParams: Map<String, String>?)

    /**
     * The slider is passed as a SealedBase; trackSliderProduct takes the same type plus a SKU.
     */
    fun trackSliderOpened(slider: SealedBase)

    fun trackPurchaseComplete(purchase: Purchase, currency: String)

    fun trackLanguageSwitch()

    fun trackSearchOpened()

    fun trackSearchResult()

    fun trackSliderProduct(slider: SealedBase, sku: String)

    fun trackPaymentOpened()

    fun trackCartOpened()

    fun trackWishlistOpened()

    fun trackAppStart()

    fun trackErrorDescription(description: String)

    fun trackLiveStream(campaignName: String, hasLiveStream: Boolean)

    fun trackCouponOpen()

    fun trackFieldEdit(name: String, value: String)

    fun trackTab(trackingName: String)

    fun trackCheckoutStarted()

    fun trackCartRemoveAll()

    fun trackAccountOpened()

    /**
     * Both country and utmSource are required strings here, unlike the nullable utmSource in
     * PushNotification.
     */
    fun trackCountryChange(country: String, utmSource: String)

    fun trackAppUpdate(appName: String, packageName: String)

    fun trackCouponOpened()

    fun trackOrderOpened()

    fun trackLogout()

    fun trackFilterOpened()

    fun trackScreenSize(resolution: String)

    fun trackBannerTap(bannerName: String)

    fun trackProductShare(productSku: String)

    fun trackPurchaseSuccessEvent(purchase: Purchase)

    fun trackAppInstall(appName: String, packageName: String)

    fun trackFilterApplied()

    fun trackResult(isSuccess: Boolean)

    fun trackNewsletterSignup()

    fun trackCampaignOpen(idCampaign: String, campaignSlug: String)

    fun trackLogoutEvent()

    fun trackGalleryClose()

    fun trackCountrySwitch(newCountryCode: String)

    fun trackPageLoad()

    fun trackProductAdd(productSku: String)

    fun trackBannerView()

    fun trackCampaignScroll(idCampaign: String, campaignSlug: String)

    fun trackProductView(productSku: String)

    fun trackSwipeEnd()

    fun trackSignupOpened()

    fun trackEvent(action: String, label: String)

    fun trackRatingOpened()

    fun trackDisplaySize(resolution: String)

    fun trackMoodVideoResolution(resolution: String)

    fun trackBannerImpression(bannerName: String)

    fun trackPushOpen()

    /**
     * Receives the Throwable itself, whereas trackErrorDescription takes only a text description.
     */
    fun trackError(throwable: Throwable)

    fun trackCampaigns(name: String, type: String)

    fun trackDragEnd()

    fun trackCampaignJoin(idCampaign: String, campaignSlug: String)

    fun trackAppLaunch(appName: String, packageName: String)

    fun trackSwipe()

    fun trackVideoStop()

    fun trackDrag()

    fun trackLabelClick(label: String)

    fun trackTapEnd()

    fun trackBannerClick(bannerName: String)

    fun trackLabelTracking(label: String, trackingName: String)

    fun trackBannerDismiss(bannerName: String)

    fun trackCampaignName(campaignName: String)

    fun trackVideoPlay()

    fun trackRefresh()

    fun trackCampaignSlug(campaignSlug: String)

    fun trackTap()

    /**
     * campaignName is nullable here, unlike trackCampaignName, which takes a non-null name.
     */
    fun trackCampaignView(campaignName: String?)

    fun trackBack()

    fun trackShareCampaign()

    fun trackPinchEnd()

    fun trackCampaignShareTap()

    fun trackAppClose()

    fun trackCampaignShare(idCampaign: String, campaignSlug: String)

    /**
     * Pairs an integer section id with a product SKU string.
     */
    fun trackSectionProduct(sectionId: Int, productSku: String)

    /**
     * Takes a CartItem rather than a Product, with the same optional campaign name as
     * trackProductPurchase.
     */
    fun trackCartItemEvent(product: CartItem, campaignName: String?, currency: String)

    fun trackExit()

    fun trackImageSwipe()

    fun trackPinch()

    fun trackZoom()

    fun trackScroll()

    fun trackShopCode(campaignSlug: String)

    fun trackTabView(tabTrackingId: String)

    fun trackTutorialOpen()

    fun trackLiveStreamEnd()

    fun trackWelcome()

    fun trackCartCleared()

    fun trackFormSubmit()

    fun trackFavoritesOpened()

    fun trackSplashShown()

    fun trackLinkClick(link: String)

    fun trackSlugView(campaignSlug: String)
}
