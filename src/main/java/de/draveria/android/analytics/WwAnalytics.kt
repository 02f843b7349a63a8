/*
 * Implements the domain Analytics interface on Firebase. A set of calls is forwarded to a
 * FirebaseAnalyticsTracker built from the same FirebaseAnalytics instance, hasher and enabled
 * provider. Login, registration and user events share one path that writes the user's properties
 * and, when tracking is enabled, sets Firebase's user id. The other forwarding overrides pass
 * their arguments through unchanged to a tracker method whose name often differs from the
 * interface method's. Every remaining override has an empty body.
 */
package de.draveria.android.analytics

import analytics3.FirebaseAnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import de.draveria.android.truncateTo
import de.draveria.domain.analytics.Analytics
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.cart.CartItem
import de.draveria.domain.entities.product.Product
import de.draveria.domain.recentlyviewed.RvpSlider
import de.draveria.domain.user.User
import javax.inject.Provider
import security.hash.Md5Hasher

/**
 * The Club's Firebase tracker (written as missing: WwAnalytics_Factory names it). The same Firebase events
 * are sent by analytics3.FirebaseAnalyticsTracker under the app.tracking.AnalyticsTracker names, so each
 * call goes to the member that the newer copy of its caller calls at the same place (e.g. the DOI's
 * resend: DoubleOptInViewModel.trackProductsOpened / id.EmailChangeViewModel.trackAppStart), gated on the
 * same enabled flag. Calls for which no caller shows such a counterpart send nothing.
 */
class WwAnalytics(
    private val analytics: FirebaseAnalytics,
    private val enabledProvider: Provider<Boolean>
) : Analytics {

    /**
     * A single hasher serves both the tracker and trackUser's alias.
     */
    private val md5Hasher = Md5Hasher()

    /**
     * Built once per instance. The tracker receives the same enabled provider that trackUser reads
     * before setUserId.
     */
    private val tracker = FirebaseAnalyticsTracker(analytics, md5Hasher, enabledProvider)

    /**
     * The signed-in user's properties, as FirebaseAnalyticsTracker.transferDataToNewSDK sets them.
     */
    private fun trackUser(user: User, countryCode: String) {
        val loginHash = user.loginHash
        // A user with a null or empty login hash gets no properties at all, not even shopCountry.
        if (loginHash.isNullOrEmpty()) return
        tracker.trackProperty("partialLogin", user.partialLogin.toString())
        // The alias is the MD5 of the country code and login hash joined by an underscore. For
        // example, country "de" with hash "a1b2" hashes "de_a1b2", so the same login under another
        // country code gives another alias.
        tracker.trackProperty("alias", md5Hasher.hash("${countryCode}_$loginHash"))
        // customerId is sent here as given; only the setUserId value below passes through
        // truncateTo(36).
        tracker.trackProperty("userId", user.customerId)
        // A missing gender is sent as an empty string rather than skipped.
        tracker.trackProperty("user_gender", user.gender.orEmpty())
        tracker.trackProperty("shopCountry", countryCode)
        // setUserId goes to Firebase directly rather than through the tracker, so the enabled flag
        // is read here on each call.
        if (enabledProvider.get()) analytics.setUserId(user.customerId.truncateTo(36))
    }

    // Login and registration (LoginViewModel, RegistrationViewModel).
    override fun trackUserEvent(user: User, category: String) = trackUser(user, category)
    /**
     * All three entry points treat their string argument as the country code. The category or
     * params value therefore ends up in shopCountry and inside the alias.
     */
    override fun trackUserRegistration(user: User, params: String) = trackUser(user, params)
    override fun trackUserLogin(user: User, params: String) = trackUser(user, params)

    // Double opt-in (DoubleOptInViewModel / id.EmailChangeViewModel).
    override fun trackFavorite() = tracker.trackTutorialOpen()
    /**
     * Each line here is a rename: the interface name and the tracker name differ. Which Firebase
     * event a caller produces depends on this table, not on the method's own name.
     */
    override fun trackProductsOpened() = tracker.trackAppStart()
    override fun trackSplash() = tracker.trackNewsletterSignup()
    override fun trackHelp() = tracker.trackPaymentOpened()
    override fun trackGift() = tracker.trackFormOpen()
    override fun trackDismiss() = tracker.trackMenuItemTap()

    // Double opt-in confirmation and overlay (HomeViewModel / app.club.dialog.MenuStore).
    override fun trackCheckoutStart() = tracker.trackSearchClear()
    override fun trackSessionEnd() = tracker.trackSignupOpened()
    override fun trackError() = tracker.trackFilterApplied()
    override fun trackJoin() = tracker.trackGalleryClose()
    override fun trackClick() = tracker.trackSwipe()
    override fun trackAppStart() = tracker.trackLogoutEvent()

    // Discovery overlay (DiscoveryOverlayViewModel / newsletter.overlay.NewsletterOverlayViewModel).
    override fun setTracking(enabled: Boolean) = tracker.trackCheckboxTick(enabled)
    override fun setPushEnabled(enabled: Boolean) = tracker.trackResult(enabled)

    // Campaigns overview and header bar banner (CurrentCampaignsViewModel, BannerViewModel /
    // app.campaign3.CampaignsOverviewPresenter, header.banner.DismissHeaderBannerViewModel).
    override fun trackBrand(category: String, action: String) = tracker.trackFieldEdit(category, action)
    /**
     * position is forwarded with no range check, so zero or negative values reach the tracker
     * unchanged.
     */
    override fun trackPosition(category: String, position: Int) = tracker.trackSliderPosition(category, position)
    override fun trackZoomIn(category: String) = tracker.trackBannerImpression(category)
    /**
     * The query string becomes the banner tap's argument unchanged.
     */
    override fun trackQuery(query: String) = tracker.trackBannerTap(query)
    override fun trackWarning() = tracker.trackCartOpened()

    // Recently viewed products (recentlyviewed.RecentlyViewedProductsViewModel / its app.ui copy).
    override fun trackSessionStart() = tracker.trackSearchOpened()
    override fun trackPlay() = tracker.trackCheckoutStarted()
    override fun trackZoom() = tracker.trackLogout()
    override fun trackMore() = tracker.trackPinch()

    // User properties (AnalyticsInitializer).
    override fun trackInfo(category: String, name: String) = tracker.trackProperty(category, name)
    /**
     * trackInfo above passes category as the property name and name as its value, the same order
     * trackUser uses.
     */
    override fun setNotifications(enabled: Boolean) = tracker.trackToggle(enabled)

    // No caller shows a counterpart for these: they send nothing.
    override fun trackSearch(query: String) {}
    override fun setOptIn(optIn: Boolean) {}
    override fun trackCategory(category: String) {}
    override fun trackCartOpened() {}
    override fun trackHomeView() {}
    override fun trackEvent(category: String) {}
    override fun trackWishlistOpened() {}
    override fun trackBannerTap() {}
    override fun trackLogout() {}
    /**
     * A null count is accepted and ignored like any other value.
     */
    override fun trackItemCount(numberOfItems: Int?) {}
    override fun trackSearchOpened() {}
    /**
     * The product list, list name and category are not read, so an empty list behaves like a full
     * one.
     */
    override fun trackProductImpressions(products: List<Product>, listName: String, currentCategory: String) {}
    override fun trackCouponApplied(couponCode: String) {}
    override fun trackCouponRemoved(couponCode: String) {}
    override fun trackLinkClick(label: String) {}
    override fun trackMenuOpened() {}
    override fun trackMessage(message: String) {}
    override fun trackPair(category: String, label: String) {}
    override fun trackNewsletterSignup() {}
    override fun trackRvpSliderView(rvpSlider: RvpSlider) {}
    override fun trackOrderOpened() {}
    override fun trackOverlayClosed() {}
    override fun trackPaymentView() {}
    override fun trackQuit() {}
    override fun trackRating() {}
    override fun trackPurchase(purchase: Purchase) {}
    override fun trackTab(title: String) {}
    override fun trackUpsell(upsellType: String) {}
    override fun trackVideoStart() {}
    override fun trackVideoView(category: String) {}
    override fun trackWidget() {}
    override fun trackWebView(webView: String) {}
    override fun trackXmasEvent(category: String) {}
    override fun trackExit() {}
    override fun trackYes() {}
    override fun trackYearView() {}
    override fun trackZone(action: String) {}
    override fun trackAction(category: String, action: String) {}
    override fun trackAppBackground() {}
    override fun trackAppForeground() {}
    override fun trackBack() {}
    override fun trackBrandView(category: String, action: String) {}
    override fun trackCancel() {}
    override fun trackCartView() {}
    override fun trackDetailOpen() {}
    override fun trackRvpClick(slider: RvpSlider, productSku: String) {}
    override fun trackEnd() {}
    override fun trackEmpty() {}
    override fun trackFocus() {}
    override fun trackFilter() {}
    override fun trackGo() {}
    override fun trackGrid() {}
    override fun trackHeader() {}
    override fun trackHome() {}
    override fun trackImpression(screen: String) {}
    override fun trackInvite() {}
    /**
     * The item and names are dropped. Sending them needs a body that forwards to the tracker, as
     * in the groups above.
     */
    override fun trackCartItem(item: CartItem, listName: String, currentCategory: String) {}
    override fun trackJump() {}
    override fun trackKind(category: Int, name: String) {}
    /**
     * The values map is never iterated, so its size has no effect.
     */
    override fun trackKeyValues(category: String, key: String, values: Map<String, String>) {}
    override fun trackKeyword(keyword: String) {}
    override fun trackLike() {}
    override fun trackLanding() {}
    override fun trackMaintenance() {}
    override fun trackNext() {}
    override fun trackProductView(product: Product, listName: String, position: Int, currentCategory: String) {}
    override fun trackOpen() {}
    override fun trackOffer(name: String) {}
    override fun trackPrevious() {}
    override fun trackQuickView() {}
    override fun trackPurchaseDetails(purchase: Purchase, powerReviews: String) {}
    override fun trackRetry() {}
    override fun trackReset() {}
    override fun trackShare(category: String) {}
    override fun trackSkip() {}
    override fun trackTimeout() {}
    override fun trackTap() {}
    override fun trackUnlock(category: String) {}
    override fun trackUpdate() {}
    override fun trackView(category: String) {}
    override fun trackVisit() {}
    override fun trackWish() {}
    override fun trackExpand() {}
    override fun trackExpandItem(itemId: String) {}
    override fun trackIndex(index: Int) {}
    override fun trackYoutube() {}
    override fun trackZoomOut() {}
}
