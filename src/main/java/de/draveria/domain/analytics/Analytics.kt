/*
 * Declares the app's analytics contract, with one method per user action, screen or lifecycle
 * moment, plus Boolean switches for opt-in, tracking, push and notifications. Callers choose the
 * event by calling its method and pass only the context that event needs, such as a query,
 * category, user, product list, slider or purchase. Every method returns Unit, so callers get no
 * result or confirmation back. How each event is recorded, and whether the switches suppress later
 * events, is left to implementations.
 */
package de.draveria.domain.analytics

import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.cart.CartItem
import de.draveria.domain.entities.product.Product
import de.draveria.domain.recentlyviewed.RvpSlider
import de.draveria.domain.user.User

interface Analytics {
    fun trackSearch(query: String)
    fun trackUserLogin(user: User, params: String)
    fun setOptIn(optIn: Boolean)
    fun trackAppStart()
    fun trackCategory(category: String)
    fun trackCartOpened()
    fun trackHomeView()
    fun trackCheckoutStart()
    fun trackEvent(category: String)
    fun trackWishlistOpened()
    fun trackSessionStart()
    fun trackSessionEnd()
    fun setTracking(enabled: Boolean)
    fun trackUserRegistration(user: User, params: String)
    fun trackBannerTap()
    fun trackLogout()
    /**
     * The count is nullable, so callers may report an unknown item count as null instead of
     * inventing a number.
     */
    fun trackItemCount(numberOfItems: Int?)
    fun trackSearchOpened()
    /**
     * Reports a batch of products seen together; listName and currentCategory record which list
     * and category the batch was shown in.
     */
    fun trackProductImpressions(
        products: List<Product>,
        listName: String,
        currentCategory: String
    )

    fun trackProductsOpened()
    fun trackCouponApplied(couponCode: String)
    fun trackCouponRemoved(couponCode: String)
    fun trackLinkClick(label: String)

    fun trackMenuOpened()
    fun trackMessage(message: String)

    fun trackPair(category: String, label: String)
    fun trackNewsletterSignup()

    fun trackRvpSliderView(rvpSlider: RvpSlider)

    fun trackOrderOpened()

    fun trackOverlayClosed()
    fun trackUserEvent(user: User, category: String)
    fun trackPaymentView()
    fun trackQuery(query: String)
    fun trackQuit()

    fun trackRating()

    fun trackPurchase(purchase: Purchase)

    fun trackSplash()

    fun setPushEnabled(enabled: Boolean)

    fun trackPosition(category: String, position: Int)

    fun trackTab(title: String)
    fun setNotifications(enabled: Boolean)

    fun trackUpsell(upsellType: String)

    fun trackVideoStart()

    fun trackVideoView(category: String)

    fun trackWidget()

    fun trackWebView(webView: String)

    fun trackXmasEvent(category: String)

    fun trackExit()

    fun trackYes()

    fun trackYearView()

    fun trackZoom()

    fun trackZone(action: String)

    fun trackAction(category: String, action: String)
    fun trackAppBackground()

    fun trackAppForeground()

    fun trackBack()

    fun trackBrand(category: String, action: String)

    fun trackBrandView(category: String, action: String)

    fun trackClick()

    fun trackCancel()

    fun trackCartView()

    fun trackDismiss()

    fun trackDetailOpen()

    /**
     * Ties a click to one product by pairing the slider it came from with that product's SKU.
     */
    fun trackRvpClick(slider: RvpSlider, productSku: String)

    fun trackEnd()

    fun trackError()

    fun trackEmpty()

    fun trackFocus()

    fun trackFilter()

    fun trackFavorite()

    fun trackGo()

    fun trackGrid()

    fun trackGift()

    fun trackHeader()

    fun trackHelp()

    fun trackHome()

    fun trackInfo(category: String, name: String)

    fun trackImpression(screen: String)

    fun trackInvite()

    /**
     * Takes the same listName and currentCategory context as trackProductImpressions, but for a
     * single cart item.
     */
    fun trackCartItem(item: CartItem, listName: String, currentCategory: String)

    fun trackJump()

    fun trackJoin()

    /**
     * Unlike most category parameters here, this category is an Int.
     */
    fun trackKind(category: Int, name: String)

    /**
     * Passes an arbitrary map of string values under one category and key, so callers can attach
     * extra fields without a dedicated method.
     */
    fun trackKeyValues(category: String, key: String, values: Map<String, String>)

    fun trackKeyword(keyword: String)

    fun trackLike()

    fun trackLanding()

    fun trackMore()

    fun trackMaintenance()

    fun trackNext()

    /**
     * Position is the product's index within the named list, reported together with the list and
     * the current category.
     */
    fun trackProductView(product: Product, listName: String, position: Int, currentCategory: String)

    fun trackOpen()

    fun trackOffer(name: String)

    fun trackPrevious()

    fun trackPlay()

    fun trackQuickView()

    fun trackPurchaseDetails(purchase: Purchase, powerReviews: String)

    fun trackRetry()

    fun trackReset()

    fun trackShare(category: String)

    fun trackSkip()

    fun trackTimeout()

    fun trackTap()

    fun trackUnlock(category: String)

    fun trackUpdate()

    fun trackView(category: String)

    fun trackVisit()

    fun trackWarning()

    fun trackWish()

    fun trackExpand()

    fun trackExpandItem(itemId: String)

    fun trackIndex(index: Int)

    fun trackYoutube()

    fun trackZoomIn(category: String)

    fun trackZoomOut()
}
