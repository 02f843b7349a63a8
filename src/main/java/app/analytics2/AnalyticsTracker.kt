/*
 * Declares the analytics events the app can report, one method per user action or screen event,
 * all returning nothing, so callers learn nothing about delivery. Identifiers, timestamps and
 * durations are passed as plain strings, so formatting is done by the caller. Most methods take a
 * SKU, look, slider, banner or URL name; a few take a SimpleProduct, a collection or a map. The
 * interface holds no state and sets no order of calls.
 */
package app.analytics2

import app.catalog.SimpleProduct

interface AnalyticsTracker {

    fun trackPromoClick(promoName: String)

    fun trackSkuAddToCart(sku: String)

    fun trackCartOpen()

    fun trackSearchOpen()

    /**
     * Quantity is a Long, the same type that trackSkuQuantity and trackAddToWishlist use.
     */
    fun trackQuantityChange(sku: String, quantity: Long)

    fun trackSkuRemove(sku: String)

    fun trackColorSelect(sku: String)

    fun trackProductShare(productSku: String)

    fun trackSkuFavorite(sku: String)

    /**
     * This is the only single-argument event whose identifier is nullable, so callers may pass
     * null when no id is known.
     */
    fun trackIdentifierView(id: String?)

    fun trackSessionStart()

    fun trackSkuDetailView(sku: String)

    fun trackSkuImpression(sku: String)

    fun trackSkuSwipe(sku: String)

    fun trackBackNavigation()

    fun trackLookView(lookTrackingName: String)

    fun trackSkuZoom(sku: String)

    /**
     * Timestamps are passed as preformatted strings, so the caller chooses the format;
     * trackSkuCheckoutStep takes the same pair.
     */
    fun trackSkuTimed(sku: String, timeStamp: String)

    fun trackProductTap(productName: String)

    fun trackBubbleClick(bubbleName: String)

    fun trackMenuOpen()

    fun trackPdpProductLink(pdpSku: String, productSku: String)

    fun trackLoginMethod(method: String)

    fun trackProductSwipe(productName: String)

    fun trackFilterOpen()

    fun trackFilterApply()

    fun trackSkuSave(sku: String)

    fun trackSkuRemoveFromCart(sku: String)

    fun trackScreenException(screenName: String, exceptionName: String)

    fun trackSkuCheckoutStep(sku: String, timeStamp: String)

    fun trackSkuDismiss(sku: String)

    fun trackPdpLink(pdpSku: String)

    fun trackLookPosition(lookPosition: String)

    /**
     * Quantity defaults to 1, so a plain trackAddToWishlist(sku) call reports a single unit.
     */
    fun trackAddToWishlist(sku: String, quantity: Long = 1L)

    fun trackWishlistOpen()

    /**
     * Both flags are required and have no defaults, so every search query event states whether
     * results were found and whether the query was a suggestion.
     */
    fun trackSearchQuery(searchQuery: String, hasResults: Boolean, isSuggestion: Boolean)

    fun trackSliderView(sliderName: String)

    fun trackSkuTap(sku: String)

    /**
     * Takes any Collection, so a list or a set of SKUs can be reported in one call.
     */
    fun trackSkusView(skus: Collection<String>)

    fun trackLookTap(lookName: String)

    fun trackSliderSwipe(sliderName: String)

    fun trackSkuShare(sku: String)

    fun trackCheckoutStart()

    fun trackSkuCheckout(sku: String)

    fun trackSkuSizeSelect(sku: String)

    fun trackUrlOpen(url: String)

    fun trackSkuAvailability(sku: String)

    fun trackLogout()

    fun trackCategoryView(categoryName: String)

    fun trackCategoryOpen()

    /**
     * Slot and image URL are nullable but, unlike in trackPromotionClick, have no defaults, so
     * callers must pass them explicitly even when they are null.
     */
    fun trackBannerSlot(identifier: String, slot: String?, imageUrl: String?)

    fun trackArPlacementFailed(sku: String)

    fun trackLookSave(lookName: String)

    fun trackSkuRemind(sku: String)

    fun trackSearchClear()

    fun trackSkuSelect(sku: String)

    fun trackPdpSwipe(pdpSku: String, productSku: String)

    /**
     * Has the same parameters as trackScreenException; the caller picks which one to use.
     */
    fun trackScreenFailure(screenName: String, exceptionName: String)

    fun trackLookShare(lookName: String)

    /**
     * The defaults let callers pass only the identifier, and slot and imageUrl then arrive as
     * null.
     */
    fun trackPromotionClick(identifier: String, slot: String? = null, imageUrl: String? = null)

    fun trackSearchSubmit()

    fun trackSkuView(sku: String)

    /**
     * The position is an Int rather than a String, unlike most identifiers in this interface.
     */
    fun trackSearchSuggestionClick(searchSuggestionPosition: Int)

    fun trackNewsletterSignup()

    fun trackLookOpen(lookTrackingName: String)

    fun trackSkuLike(sku: String)

    fun trackTabSelect(trackingName: String)

    fun trackSkuAction(sku: String, trackingName: String)

    fun trackSkuDetails(sku: String)

    /**
     * Takes a SimpleProduct object instead of a SKU string, and the listing name may be null, as
     * in trackListingSku.
     */
    fun trackListingSimple(simple: SimpleProduct, listingName: String?)

    fun trackLookProduct(lookName: String, productSku: String)

    /**
     * Query parameters arrive as a String-to-String map, separate from the URL.
     */
    fun trackUrlWithParams(url: String, queryParams: Map<String, String>)

    fun trackPaymentStart()

    fun trackSkuTracked(sku: String, trackingName: String)

    fun trackUserProperty(name: String, value: String)

    fun trackRating(ratingEvent: String)

    fun trackSliderEvent(sliderName: String, eventLabel: String)

    fun trackAppStart()

    fun trackHomeOpen()

    fun trackEntryView(entryName: String)

    fun trackAppInstalled(appName: String, packageName: String)

    fun trackNotificationOpen()

    fun trackNotificationTap(trackingName: String)

    fun trackLogin()

    fun trackSliderTap(sliderName: String)

    fun trackLookLike(lookTrackingName: String)

    fun trackBannerClick(bannerName: String)

    fun trackSkuDelete(sku: String)

    fun trackProductLookView(productSku: String, lookTrackingName: String)

    fun trackAppUninstalled(appName: String, packageName: String)

    fun trackPushOpen()

    fun trackPdpView(pdpSku: String)

    fun trackRegister()

    fun trackLookSelect(lookTrackingName: String)

    /**
     * Durations are strings, not numbers, here and in trackVideoDuration and trackViewDuration, so
     * the unit and format are set by the caller.
     */
    fun trackSessionDuration(durationSec: String)

    fun trackOnboardingStart()

    fun trackSkuSizeGuide(sku: String)

    fun trackSkuColorChange(sku: String)

    fun trackSimpleSelect(simpleSku: String)

    fun trackListingSku(sku: String, listingName: String?)

    fun trackVideoDuration(durationSec: String)

    fun trackSimpleView(simpleSku: String)

    fun trackLooksPageLook(looksPageCategory: String, lookTrackingName: String)

    fun trackSimpleAdd(simple: SimpleProduct)

    fun trackFilterSelect(name: String)

    fun trackLookDetail(lookTrackingName: String)

    fun trackSkuBookmark(sku: String)

    fun trackBannerView(bannerName: String)

    fun trackOnboardingEnd()

    fun trackTabView(trackingName: String)

    fun trackFilterChange(name: String, type: String)

    fun trackSkuSwatch(sku: String, trackingName: String)

    fun trackSliderProduct(sliderName: String, productName: String)

    fun trackAppOpen(appName: String, packageName: String)

    fun trackSkuCompare(sku: String)

    fun trackPromotionBarItem(promotionBarItemTrackingName: String)

    fun trackCartClear()

    fun trackCheckoutComplete()

    fun trackSkuOrder(sku: String)

    fun trackBannerTap(bannerName: String)

    fun trackSettingsOpen()

    fun trackLinkOpen(url: String)

    fun trackSearchFocus()

    fun trackLooksPageView(looksPageCategory: String, lookTrackingName: String)

    fun trackSkuQuantity(sku: String, quantity: Long)

    fun trackShareOpen()

    fun trackSkuShared(sku: String)

    fun trackSkuHide(sku: String)

    fun trackSearchResults()

    fun trackPdpSkuSelect(pdpSku: String, productSku: String)

    fun trackUrlShare(url: String)

    fun trackSkuPreview(sku: String)

    fun trackLookProductTap(lookName: String, productSku: String)

    fun trackPdpClick(pdpSku: String, clickedProductSku: String, trackingName: String)

    fun trackTooltipShow()

    fun trackLookProductView(lookName: String, productSku: String)

    /**
     * The SKUs arrive as one String rather than a collection, so joining them is up to the caller.
     */
    fun trackFilterSkus(name: String, type: String, listOfSkus: String)

    fun trackViewDuration(durationSec: String)

    fun trackPdpAction(pdpSku: String, trackingName: String)

    fun trackPromoView(promoName: String)

    fun trackSkuWishlist(sku: String)

    fun trackSkuUnwish(sku: String)

    fun trackLookUnlike(lookTrackingName: String)

    fun trackSliderDismiss(sliderName: String)

    fun trackLookDismiss(lookName: String)

    fun trackReviewOpen()

    fun trackSkuReview(sku: String)

    fun trackSearchBack()

    fun trackLookProductAdd(productSku: String, lookTrackingName: String)

    fun trackSkuCompareAdd(sku: String)

    fun trackIconTap(iconName: String, screenName: String)

    /**
     * The flag comes before the SKU, the reverse of the order in the other methods that take a SKU
     * plus a value.
     */
    fun trackSkuSelected(selected: Boolean, sku: String)
}
