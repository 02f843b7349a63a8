/*
 * Maps each AnalyticsTracker callback to Firebase Analytics. Most callbacks become a generic
 * "ww_event" with a fixed category, action and label, while a few become item, promotion, login,
 * search, share, logout or screen events. Each event is built by one of three nested builders that
 * fill a Bundle, then passes through sendEvent. sendEvent may write it to drataViaRepository and
 * forwards it to Firebase only while fenlaVelEnabled yields true. User id and user properties skip
 * the builders and are also copied to Crashlytics outside Robolectric. A new builder is made for
 * every event, so no event data is kept between calls.
 */
package analytics6

import javax.inject.Provider
import android.os.Bundle
import app.analytics2.AnalyticsTracker
import app.catalog.SimpleProduct
import daltaBex.DrataViaRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.ConfigWrapper
import de.draveria.shared.isRobolectric
import de.draveria.shared.web.entities.CheckoutProduct
import de.draveria.shared.web.entities.Promotion

/**
 * Implements AnalyticsTracker on an injected FirebaseAnalytics. fenlaVelEnabled is a Provider and
 * is read again on every call, so a change in its value applies from the next event without
 * rebuilding the tracker.
 */
internal class FirebaseEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val drataViaRepository: DrataViaRepository,
    private val configWrapper: ConfigWrapper,
    private val fenlaVelEnabled: Provider<Boolean>
) : AnalyticsTracker {

    /**
     * Logging and sending are two separate checks. With debug enabled and fenlaVelEnabled false,
     * the event is still written to drataViaRepository but never reaches Firebase. With both true,
     * it is logged first and then sent.
     */
    private fun sendEvent(event: EventBuilder) {
        if (configWrapper.isAnalyticsDebugEnabled()) {
            // The logged text is the Bundle's toString, so it shows values after the 100-character
            // cut in putParam.
            drataViaRepository.log(event.eventName, event.bundle.toString())
        }

        if (fenlaVelEnabled.get()) {
            firebaseAnalytics.logEvent(event.eventName, event.bundle)
        }
    }

    /**
     * Builds the common "ww_event" shape. label defaults to "", so callbacks that pass no label
     * still send an event_label key with an empty value rather than leaving it out. category,
     * action and label are each cut to 100 characters by putParam. queryParams go through
     * putUtmParams, which keeps only the five utm keys and does not cut them.
     */
    private fun trackCategorizedEvent(
        category: String,
        action: String,
        label: String = "",
        queryParams: Map<String, String> = mapOf()
    ) {
        sendEvent(
            EventBuilder("ww_event")
                .putParam("event_category", category)
                .putParam("event_action", action)
                .putParam("event_label", label)
                .putUtmParams(queryParams)
        )
    }

    /**
     * Works like trackCategorizedEvent but under "ww_search_event", with category fixed to
     * "Search" and the two flags turned into words. For example, hasResults=false and
     * isSuggestion=true give "NoResultsProduced" and "Suggestion".
     */
    private fun trackSearchEvent(
        action: String,
        label: String,
        hasResults: Boolean,
        isSuggestion: Boolean,
        queryParams: Map<String, String> = mapOf()
    ) {
        val searchResults = if (hasResults) "ResultsProduced" else "NoResultsProduced"
        val submissionMethod = if (isSuggestion) "Suggestion" else "DirectInput"

        sendEvent(
            EventBuilder("ww_search_event")
                .putParam("event_category", "Search")
                .putParam("event_action", action)
                .putParam("event_label", label)
                .putParam("event_search_results", searchResults)
                .putParam("event_search_submission_method", submissionMethod)
                .putUtmParams(queryParams)
        )
    }

    override fun trackPromoClick(promoName: String) {
        trackCategorizedEvent("Looks Listing Page", "Promo - Impression", promoName)
    }

    override fun trackSkuAddToCart(sku: String) {
        trackCategorizedEvent("P100 PDP", "Add to cart - Impression", sku)
    }

    override fun trackCartOpen() {
        trackCategorizedEvent("Augmented Reality", "AR Session - Started", "(not set)")
    }

    override fun trackSearchOpen() {
        // No label is passed, so event_label is sent as an empty string.
        trackCategorizedEvent("P100 PDP", "Product Data Sheet Text - Impression")
    }

    /**
     * Sends a Firebase item event instead of a ww_event. For example, sku "4711-02" with quantity
     * 3 gives one item with item_id "4711", item_variant "4711-02" and quantity 3.
     */
    override fun trackQuantityChange(sku: String, quantity: Long) {
        sendEvent(
            ItemEventBuilder("add_to_cart").addSku(sku, quantity)
        )
    }

    override fun trackSkuRemove(sku: String) {
        trackCategorizedEvent("P100 PDP", "Wishlist button: pressed", sku)
    }

    override fun trackColorSelect(sku: String) {
        trackCategorizedEvent("P100 PDP", "Fabric Sample Overlay: CTA button taps", sku)
    }

    override fun trackProductShare(productSku: String) {
        // The label gets the "PDP: " prefix before the 100-character cut, so a very long sku loses
        // its end, not the prefix.
        trackCategorizedEvent("P100 PDP", "Assembly Service - Impression", "PDP: $productSku")
    }

    override fun trackSkuFavorite(sku: String) {
        trackCategorizedEvent("P100 PDP", "Video Play Button: impressions", "$sku Impressions")
    }

    /**
     * While fenlaVelEnabled is false, userId is null whatever id was passed. While it is true, the
     * given id is used, which may itself be null.
     */
    override fun trackIdentifierView(id: String?) {
        val userId = id.takeIf { fenlaVelEnabled.get() }
        firebaseAnalytics.setUserId(userId)
        // trackUserProperty checks the flag again, so with the flag off nothing is stored. With
        // the flag on and a null id, an empty string is stored.
        trackUserProperty("userId", userId.orEmpty())
        // Crashlytics is skipped whenever isRobolectric() is true. Otherwise it gets the id, or ""
        // when userId is null, even while the flag is false, because this call does not check
        // fenlaVelEnabled.
        if (!isRobolectric()) {
            FirebaseCrashlytics.getInstance().setUserId(userId.orEmpty())
        }
    }

    override fun trackSessionStart() {
        trackCategorizedEvent("Ecommerce", "Remove from Wishlist", "LDP")
    }

    override fun trackSkuDetailView(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Menu: Colour Change Button Displayed", sku)
    }

    override fun trackSkuImpression(sku: String) {
        trackCategorizedEvent("P100 PDP", "Related Product Slider - Impression", sku)
    }

    override fun trackSkuSwipe(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Menu: Colour Preview Unavailable Message Displayed", sku)
    }

    override fun trackBackNavigation() {
        trackCategorizedEvent("Augmented Reality", "AR Menu: Colour Change Button Pressed", "(not set)")
    }

    override fun trackLookView(lookTrackingName: String) {
        trackCategorizedEvent("Looks Detail Page", "Tool bar - Back arrow - click", lookTrackingName)
    }

    override fun trackSkuZoom(sku: String) {
        trackCategorizedEvent("P100 PDP", "Wishlist icon - Impression", sku)
    }

    override fun trackSkuTimed(sku: String, timeStamp: String) {
        trackCategorizedEvent("AR/Satisfaction Survey", "Overlay displayed", "$sku - $timeStamp")
    }

    override fun trackProductTap(productName: String) {
        trackCategorizedEvent("Size availability notes", "Add to Cart with size availability note", "ProdDetails_$productName")
    }

    override fun trackBubbleClick(bubbleName: String) {
        trackCategorizedEvent("Homepage", "Homepage Category Bubble Click", bubbleName)
    }

    override fun trackMenuOpen() {
        trackCategorizedEvent("Add On Product Overlay", "Add on product overlay - Impression")
    }

    override fun trackPdpProductLink(pdpSku: String, productSku: String) {
        trackCategorizedEvent("Add On Product Overlay", "Add to cart - Clicks", "PDP: $pdpSku, Product click: $productSku")
    }

    /**
     * The same method string is stored under both "method" and "login_type", each cut to 100
     * characters.
     */
    override fun trackLoginMethod(method: String) {
        sendEvent(
            EventBuilder("login")
                .putParam("method", method)
                .putParam("login_type", method)
        )
    }

    override fun trackProductSwipe(productName: String) {
        trackCategorizedEvent("Size availability notes", "Size availability notes impressions", "ProdDetails_$productName")
    }

    /**
     * Passing "" gives the same result as leaving out the label.
     */
    override fun trackFilterOpen() {
        trackCategorizedEvent("Looks Listing Page", "Filter - Click", "")
    }

    override fun trackFilterApply() {
        trackCategorizedEvent("P100 PDP", "Product Data Sheet Settings Overlay - Impression")
    }

    override fun trackSkuSave(sku: String) {
        trackCategorizedEvent("P100 PDP", "Fabric Sample PDP: feature taps", sku)
    }

    override fun trackSkuRemoveFromCart(sku: String) {
        trackCategorizedEvent("P100 PDP", "Assembly Service Information Icon - Clicks", "PDP: $sku")
    }

    override fun trackScreenException(screenName: String, exceptionName: String) {
        // screenName goes into the action text rather than the label, so each screen produces its
        // own action, e.g. "Error Card Seen - Cart", while the exception name is the label.
        trackCategorizedEvent("Error Card", "Error Card Seen - $screenName", exceptionName)
    }

    override fun trackSkuCheckoutStep(sku: String, timeStamp: String) {
        trackCategorizedEvent("AR/Satisfaction Survey", "Overlay dismissed", "$sku - $timeStamp")
    }

    override fun trackSkuDismiss(sku: String) {
        trackCategorizedEvent("Ecommerce", "Price PLP: fallback value displayed", sku)
    }

    override fun trackPdpLink(pdpSku: String) {
        trackCategorizedEvent("Add On Product Overlay", "To checkout - Clicks", "PDP: $pdpSku")
    }

    override fun trackLookPosition(lookPosition: String) {
        trackCategorizedEvent("Looks Detail Page", "Looks slider - Click", lookPosition)
    }

    /**
     * Same item shape as trackQuantityChange, under the "add_to_wishlist" event name.
     */
    override fun trackAddToWishlist(sku: String, quantity: Long) {
        sendEvent(
            ItemEventBuilder("add_to_wishlist").addSku(sku, quantity)
        )
    }

    override fun trackWishlistOpen() {
        trackCategorizedEvent("P100 PDP", "Product Data Sheet Settings Overlay - Click", "Settings - Click")
    }

    /**
     * The raw query becomes event_label, cut to 100 characters. No utm params are passed here.
     */
    override fun trackSearchQuery(searchQuery: String, hasResults: Boolean, isSuggestion: Boolean) {
        trackSearchEvent("Submitted search", searchQuery, hasResults, isSuggestion)
    }

    override fun trackSliderView(sliderName: String) {
        trackCategorizedEvent("Homepage", "$sliderName Impression", "$sliderName Last tile")
    }

    override fun trackSkuTap(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Menu: Colour Variant Pressed", sku)
    }

    /**
     * The label joins all SKUs with ", ", so ["A", "B"] gives "A, B". An empty collection gives an
     * empty label. A long list is cut at 100 characters, which can drop SKUs or split one in the
     * middle.
     */
    override fun trackSkusView(skus: Collection<String>) {
        trackCategorizedEvent("P100 PDP", "Add multiple products to cart", skus.joinToString(", "))
    }

    override fun trackLookTap(lookName: String) {
        trackCategorizedEvent("Looks Detail Page", "Description Text - see more button click", lookName)
    }

    override fun trackSliderSwipe(sliderName: String) {
        trackCategorizedEvent("Homepage", "$sliderName Click", "CTA Button at top")
    }

    override fun trackSkuShare(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Session launched with Camera Permission", sku)
    }

    override fun trackCheckoutStart() {
        trackCategorizedEvent("Add On Product Overlay", "Close overlay")
    }

    override fun trackSkuCheckout(sku: String) {
        trackCategorizedEvent("Augmented Reality", "Camera Permission Prompt Shown", sku)
    }

    override fun trackSkuSizeSelect(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Menu: Dimensions Button Displayed", sku)
    }

    override fun trackUrlOpen(url: String) {
        trackCategorizedEvent("Looks Listing Page", "Description Text - see more button click", url)
    }

    override fun trackSkuAvailability(sku: String) {
        trackCategorizedEvent("P100 PDP", "Look slider - Impression", "PDP: $sku")
    }

    override fun trackLogout() {
        // The action text contains a literal en dash, not a hyphen, so it must match exactly
        // wherever these events are read.
        trackCategorizedEvent("Search", "Search Page – opened")
    }

    override fun trackCategoryView(categoryName: String) {
        trackCategorizedEvent("Looks Listing Page", "Category Bubble - Click", categoryName)
    }

    override fun trackCategoryOpen() {
        trackCategorizedEvent("P100 PDP", "Main SKU selector", "Size selector - click")
    }

    /**
     * Builds a "view_item" event with one promotion whose id and name are both identifier.
     * imageUrl and slot become creative_name and creative_slot only when they are non-null.
     * item_id and content_type are also set at the top of the event bundle, outside the promotions
     * list; item_id is cut to 100 characters there but not inside the promotion.
     */
    override fun trackBannerSlot(identifier: String, slot: String?, imageUrl: String?) {
        sendEvent(
            PromotionEventBuilder("view_item")
                .addPromotion(
                    Promotion(
                        id = identifier,
                        name = identifier,
                        creativeName = imageUrl,
                        creativeSlot = slot
                    )
                )
                .putParam("item_id", identifier)
                .putParam("content_type", "promotion")
        )
    }

    override fun trackLookSave(lookName: String) {
        trackCategorizedEvent("Looks Listing Page", "Look - Click", lookName)
    }

    override fun trackSkuRemind(sku: String) {
        trackCategorizedEvent("Augmented Reality", "Camera Permission Prompt Declined", sku)
    }

    override fun trackSearchClear() {
        trackCategorizedEvent("P100 PDP", "Main SKU selector", "Size selector - Impression")
    }

    override fun trackArPlacementFailed(sku: String) {
        trackCategorizedEvent("Augmented Reality", "Initial Item Not Placed \u2013 Placement Failed Bug", sku)
    }

    override fun trackSkuSelect(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Button Pressed", sku)
    }

    override fun trackPdpSwipe(pdpSku: String, productSku: String) {
        trackCategorizedEvent("P100 PDP", "Related Product Slider - Clicks", "PDP: $pdpSku, Product click $productSku")
    }

    override fun trackScreenFailure(screenName: String, exceptionName: String) {
        trackCategorizedEvent("Error Card", "Error Card Retry - $screenName", exceptionName)
    }

    override fun trackLookShare(lookName: String) {
        trackCategorizedEvent("Looks Detail Page", "Image - Click", lookName)
    }

    /**
     * Builds the same bundle as trackBannerSlot; only the event name "select_content" differs.
     */
    override fun trackPromotionClick(identifier: String, slot: String?, imageUrl: String?) {
        sendEvent(
            PromotionEventBuilder("select_content")
                .addPromotion(
                    Promotion(
                        id = identifier,
                        name = identifier,
                        creativeName = imageUrl,
                        creativeSlot = slot
                    )
                )
                .putParam("item_id", identifier)
                .putParam("content_type", "promotion")
        )
    }

    override fun trackSearchSubmit() {
        trackCategorizedEvent("Looks Detail Page", "Previous Look Button - Click")
    }

    override fun trackSkuView(sku: String) {
        trackCategorizedEvent("Ecommerce", "Price PDP: fallback value displayed", sku)
    }

    override fun trackSearchSuggestionClick(searchSuggestionPosition: Int) {
        // The label is one more than the given position, so 0 is sent as "1" and 4 as "5".
        trackCategorizedEvent("Search", "Search suggestion position", (searchSuggestionPosition + 1).toString())
    }

    override fun trackNewsletterSignup() {
        trackCategorizedEvent("P100 PDP", "additional SKU selector", "Size selector - Impression")
    }

    override fun trackLookOpen(lookTrackingName: String) {
        trackCategorizedEvent("Homepage", "Single Look Promotion", "CTA - Click, Look: $lookTrackingName")
    }

    override fun trackSkuLike(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Model Scale wrong", sku)
    }

    override fun trackTabSelect(trackingName: String) {
        trackCategorizedEvent("Search", "Promotion Card - Tapped", trackingName)
    }

    override fun trackSkuAction(sku: String, trackingName: String) {
        trackCategorizedEvent("P100 PDP", "Look slider - Clicks", "PDP: $sku, Look: $trackingName")
    }

    override fun trackSkuDetails(sku: String) {
        trackCategorizedEvent("P100 PDP", "Fabric Sample PDP: feature impression", sku)
    }

    /**
     * Both branches build the same single-product "select_content" event from simple's product and
     * finalPrice, with content_type "product". item_list is added only when listingName is
     * non-null, so a null listing name leaves the key out instead of sending an empty value.
     */
    override fun trackListingSimple(simple: SimpleProduct, listingName: String?) {
        if (listingName != null) {
            sendEvent(
                ItemEventBuilder("select_content")
                    .addProduct(
                        CheckoutProduct(
                            simple.product.name,
                            simple.product.sku,
                            simple.finalPrice.amount,
                            simple.product.brand?.name,
                            null,
                            simple.sku,
                            "1",
                            simple.finalPrice.currency
                        )
                    )
                    .putParam("item_list", listingName)
                    .putParam("content_type", "product")
            )
        } else {
            sendEvent(
                ItemEventBuilder("select_content")
                    .addProduct(
                        CheckoutProduct(
                            simple.product.name,
                            simple.product.sku,
                            simple.finalPrice.amount,
                            simple.product.brand?.name,
                            null,
                            simple.sku,
                            "1",
                            simple.finalPrice.currency
                        )
                    )
                    .putParam("content_type", "product")
            )
        }
    }

    override fun trackLookProduct(lookName: String, productSku: String) {
        trackCategorizedEvent("Looks Detail Page", "Product Overlay - Click", "Look: $lookName, Product: $productSku")
    }

    /**
     * Unlike putUtmParams, this loop drops utm keys whose value is empty and passes kept values
     * through putParam, so they are cut to 100 characters. Non-utm keys are ignored. For example,
     * {"utm_source":"mail","utm_term":"","ref":"x"} adds only utm_source.
     */
    override fun trackUrlWithParams(url: String, queryParams: Map<String, String>) {
        // url is cut to 100 characters like any other putParam value.
        val eventBuilder = EventBuilder("deeplink").putParam("url", url)

        queryParams.forEach { (key, value) ->
            if (key in listOf("utm_medium", "utm_campaign", "utm_content", "utm_source", "utm_term") && value.isNotEmpty()) {
                eventBuilder.putParam(key, value)
            }
        }

        // The event is sent even when no utm key is kept, carrying only url.
        sendEvent(eventBuilder)
    }

    override fun trackPaymentStart() {
        trackCategorizedEvent("Homepage", "Search Bar Click")
    }

    override fun trackSkuTracked(sku: String, trackingName: String) {
        trackCategorizedEvent("P100 PDP", "Look infusion - Impression", "PDP $sku Look: $trackingName")
    }

    override fun trackUserProperty(name: String, value: String) {
        // With the flag off, neither Analytics nor Crashlytics receives the property.
        if (fenlaVelEnabled.get()) {
            // Analytics receives at most 36 characters; Crashlytics gets the full value
            firebaseAnalytics.setUserProperty(name, value.take(36))
            // Crashlytics is also skipped under Robolectric, so tests exercise only the Analytics
            // call.
            if (!isRobolectric()) {
                FirebaseCrashlytics.getInstance().setCustomKey(name, value)
            }
        }
    }

    override fun trackRating(ratingEvent: String) {
        trackCategorizedEvent("Rating action", ratingEvent, "")
    }

    override fun trackSliderEvent(sliderName: String, eventLabel: String) {
        trackCategorizedEvent("Homepage", "$sliderName Click", eventLabel)
    }

    override fun trackAppStart() {
        trackCategorizedEvent("App update screen", "Update screen impressions")
    }

    override fun trackHomeOpen() {
        trackCategorizedEvent("P100 PDP", "Main SKU selector", "Quantity Selector - Click")
    }

    override fun trackEntryView(entryName: String) {
        trackCategorizedEvent("Search", "Search Page – entry tapped", entryName)
    }

    override fun trackAppInstalled(appName: String, packageName: String) {
        trackCategorizedEvent("Webview", "Open in external app dialog - displayed", "$appName - $packageName")
    }

    override fun trackNotificationOpen() {
        trackCategorizedEvent("P100 PDP", "Product Data Sheet Settings Overlay - Click", "Dismiss - Click")
    }

    override fun trackNotificationTap(trackingName: String) {
        trackCategorizedEvent("Homepage", "Homepage banners Click", trackingName)
    }

    override fun trackLogin() {
        trackCategorizedEvent("Push Notification Prompt", "Push Notification System Prompt declined")
    }

    override fun trackSliderTap(sliderName: String) {
        trackCategorizedEvent("Homepage", "$sliderName Impression", "$sliderName Shown")
    }

    override fun trackLookLike(lookTrackingName: String) {
        trackCategorizedEvent("Homepage", "Single Look Promotion", "Image - Click, Look: $lookTrackingName")
    }

    override fun trackBannerClick(bannerName: String) {
        trackCategorizedEvent("Header Bar 2.0", "Header Bar Banner Dismissed", bannerName)
    }

    override fun trackSkuDelete(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Plane Detected", sku)
    }

    override fun trackProductLookView(productSku: String, lookTrackingName: String) {
        trackCategorizedEvent("Homepage", "Single Look Promotion", "Product overlay - Click, Look: $lookTrackingName, Product $productSku")
    }

    override fun trackAppUninstalled(appName: String, packageName: String) {
        trackCategorizedEvent("Webview", "Open in external app dialog - yes clicked", "$appName - $packageName")
    }

    override fun trackPushOpen() {
        trackCategorizedEvent("P100 PDP", "Look infusion - Clicks", "See whole looks tile")
    }

    override fun trackPdpView(pdpSku: String) {
        trackCategorizedEvent("PDP", "Shipping fees link - Click", pdpSku)
    }

    override fun trackRegister() {
        trackCategorizedEvent("Push Notification Prompt", "Push Notification System Prompt displayed")
    }

    override fun trackLookSelect(lookTrackingName: String) {
        trackCategorizedEvent("Looks Detail Page", "Navbar Back button - used", lookTrackingName)
    }

    override fun trackSessionDuration(durationSec: String) {
        trackCategorizedEvent("Augmented Reality", "AR Session Length - Model Downloaded", durationSec)
    }

    override fun trackOnboardingStart() {
        trackCategorizedEvent("App update screen", "Update screen dismissed")
    }

    override fun trackSkuSizeGuide(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Model Downloaded", sku)
    }

    override fun trackSkuColorChange(sku: String) {
        trackCategorizedEvent("Augmented Reality", "Camera Permission Prompt Accepted", sku)
    }

    override fun trackSimpleSelect(simpleSku: String) {
        trackCategorizedEvent("P100 PDP", "Image slider: image slider arrow taps", simpleSku)
    }

    /**
     * With a listing name, the event gets item_list and content_type "product". Without one, it
     * carries only the items list and no content_type, unlike trackListingSimple, which sets
     * content_type in both branches.
     */
    override fun trackListingSku(sku: String, listingName: String?) {
        if (listingName != null) {
            sendEvent(
                ItemEventBuilder("select_content")
                    .addSku(sku)
                    .putParam("item_list", listingName)
                    .putParam("content_type", "product")
            )
        } else {
            sendEvent(
                ItemEventBuilder("select_content")
                    .addSku(sku)
            )
        }
    }

    override fun trackVideoDuration(durationSec: String) {
        trackCategorizedEvent("Augmented Reality", "AR Session Length - Item placed until closing", durationSec)
    }

    override fun trackSimpleView(simpleSku: String) {
        trackCategorizedEvent("P100 PDP", "Image slider: swipes", simpleSku)
    }

    override fun trackLooksPageLook(looksPageCategory: String, lookTrackingName: String) {
        // The category comes from the caller, so these events have no fixed category. A
        // caller-supplied category longer than 100 characters is cut.
        trackCategorizedEvent(looksPageCategory, "Add look to Wishlist", lookTrackingName)
    }

    /**
     * A "view_item" event for one product, with no list or content_type params.
     */
    override fun trackSimpleAdd(simple: SimpleProduct) {
        sendEvent(
            ItemEventBuilder("view_item")
                .addProduct(
                    CheckoutProduct(
                        simple.product.name,
                        simple.product.sku,
                        simple.finalPrice.amount,
                        simple.product.brand?.name,
                        null,
                        simple.sku,
                        "1",
                        simple.finalPrice.currency
                    )
                )
        )
    }

    override fun trackFilterSelect(name: String) {
        trackCategorizedEvent("Side Menu", "Side Menu \u2013 entry tapped", name)
    }

    override fun trackLookDetail(lookTrackingName: String) {
        trackCategorizedEvent("Looks Listing Page", "Filter - Activated", lookTrackingName)
    }

    /**
     * Sends two separate events per call: a ww_event, then "play_video_pdp_button_click" with the
     * sku cut to 100 characters. Each goes through sendEvent on its own, so each is checked,
     * logged and sent independently.
     */
    override fun trackSkuBookmark(sku: String) {
        trackCategorizedEvent("P100 PDP", "Video Play Button: taps", sku)
        sendEvent(EventBuilder("play_video_pdp_button_click").putParam("sku", sku))
    }

    override fun trackBannerView(bannerName: String) {
        trackCategorizedEvent("Header Bar 2.0", "Header Bar Banner Seen", bannerName)
    }

    override fun trackOnboardingEnd() {
        trackCategorizedEvent("P100 PDP", "additional SKU selector", "Size selector - click")
    }

    override fun trackTabView(trackingName: String) {
        trackCategorizedEvent("Homepage", "Homepage banners Impression", trackingName)
    }

    /**
     * The two user properties are set before the "openScreen" event is sent. As properties the
     * values are cut to 36 characters for Analytics, and as event params to 100. Each of the three
     * calls checks fenlaVelEnabled separately.
     */
    override fun trackFilterChange(name: String, type: String) {
        trackUserProperty("screenName", name)
        trackUserProperty("screenType", type)
        sendEvent(
            EventBuilder("openScreen")
                .putParam("screenName", name)
                .putParam("screenType", type)
        )
    }

    override fun trackSkuSwatch(sku: String, trackingName: String) {
        trackCategorizedEvent("P100 PDP", "Look infusion - Clicks", "PDP $sku Look image: $trackingName")
    }

    override fun trackSliderProduct(sliderName: String, productName: String) {
        trackCategorizedEvent("Homepage", "$sliderName Click", productName)
    }

    override fun trackAppOpen(appName: String, packageName: String) {
        trackCategorizedEvent("Webview", "Open in external app dialog - no clicked", "$appName - $packageName")
    }

    /**
     * A "share" event with a fixed content_type, and the sku under item_id rather than as a
     * ww_event label.
     */
    override fun trackSkuCompare(sku: String) {
        sendEvent(
            EventBuilder("share")
                .putParam("content_type", "share_product")
                .putParam("item_id", sku)
        )
    }

    override fun trackPromotionBarItem(promotionBarItemTrackingName: String) {
        trackCategorizedEvent("Homepage", "Promotion Bar Click", promotionBarItemTrackingName)
    }

    /**
     * Sends a bare "logout" event with no params at all.
     */
    override fun trackCartClear() {
        sendEvent(EventBuilder("logout"))
    }

    override fun trackCheckoutComplete() {
        trackCategorizedEvent("Looks Detail Page", "Look Detail Page - Impressions")
    }

    override fun trackSkuOrder(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Cart Button Pressed", sku)
    }

    override fun trackBannerTap(bannerName: String) {
        trackCategorizedEvent("Header Bar 2.0", "Header Bar Banner Clicked", bannerName)
    }

    override fun trackSettingsOpen() {
        trackCategorizedEvent("Looks Detail Page", "Next Look Button - Click")
    }

    override fun trackLinkOpen(url: String) {
        trackCategorizedEvent("Looks Listing Page", "Back button - Click", url)
    }

    override fun trackSearchFocus() {
        trackCategorizedEvent("Push Notification Prompt", "Push Notification System Prompt accepted")
    }

    override fun trackLooksPageView(looksPageCategory: String, lookTrackingName: String) {
        trackCategorizedEvent(looksPageCategory, "Remove look from Wishlist", lookTrackingName)
    }

    /**
     * Sends two ww_events per call: the first with the sku as label, the second with the quantity
     * as decimal text, e.g. 3 becomes "3".
     */
    override fun trackSkuQuantity(sku: String, quantity: Long) {
        trackCategorizedEvent("P100 PDP", "Add-to-cart-button: product successfully added", sku)
        trackCategorizedEvent("P100 PDP", "Add-to-cart-button: number of successfully added items", quantity.toString())
    }

    override fun trackShareOpen() {
        trackCategorizedEvent("App update screen", "Update screen click")
    }

    override fun trackSkuShared(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Button Displayed", sku)
    }

    override fun trackSkuHide(sku: String) {
        trackCategorizedEvent("Augmented Reality", "Initial Item Placed", sku)
    }

    override fun trackSearchResults() {
        trackCategorizedEvent("Ecommerce", "Add to Wishlist", "LDP")
    }

    override fun trackPdpSkuSelect(pdpSku: String, productSku: String) {
        trackCategorizedEvent("Add On Product Overlay", "Add on Product - Clicks", "PDP: $pdpSku, Product click: $productSku")
    }

    /**
     * Delegates to trackFilterChange with screenType "webview_page", so the url becomes both the
     * screenName user property and the event param.
     */
    override fun trackUrlShare(url: String) {
        trackFilterChange(url, "webview_page")
    }

    override fun trackSkuPreview(sku: String) {
        trackCategorizedEvent("P100 PDP", "Wishlist button: product successfully removed", sku)
    }

    override fun trackLookProductTap(lookName: String, productSku: String) {
        trackCategorizedEvent("Looks Detail Page", "Hotspot - Click", "Look: $lookName, Product: $productSku")
    }

    override fun trackPdpClick(pdpSku: String, clickedProductSku: String, trackingName: String) {
        trackCategorizedEvent("P100 PDP", "Look infusion - Clicks", "PDP: $pdpSku, Look: $trackingName, Product click: $clickedProductSku")
    }

    override fun trackTooltipShow() {
        trackCategorizedEvent("P100 PDP", "additional SKU selector", "missing size")
    }

    override fun trackLookProductView(lookName: String, productSku: String) {
        trackCategorizedEvent("Looks Detail Page", "Product - Click", "Look: $lookName, Product: $productSku")
    }

    /**
     * Same as trackFilterChange plus event_product_variant. listOfSkus is sent as given, cut to
     * 100 characters, and is not set as a user property.
     */
    override fun trackFilterSkus(name: String, type: String, listOfSkus: String) {
        trackUserProperty("screenName", name)
        trackUserProperty("screenType", type)
        sendEvent(
            EventBuilder("openScreen")
                .putParam("screenName", name)
                .putParam("screenType", type)
                .putParam("event_product_variant", listOfSkus)
        )
    }

    override fun trackViewDuration(durationSec: String) {
        trackCategorizedEvent("Augmented Reality", "AR Menu: Dimensions ON - Time Spent", durationSec)
    }

    override fun trackPdpAction(pdpSku: String, trackingName: String) {
        trackCategorizedEvent("P100 PDP", "Look infusion - Clicks", "PDP: $pdpSku, Look CTA: $trackingName")
    }

    override fun trackPromoView(promoName: String) {
        trackCategorizedEvent("Looks Listing Page", "Promo - Click", promoName)
    }

    override fun trackSkuWishlist(sku: String) {
        trackCategorizedEvent("P100 PDP", "Fabric Sample Overlay: success message impression", sku)
    }

    override fun trackSkuUnwish(sku: String) {
        trackCategorizedEvent("Augmented Reality", "Tracking is lost", sku)
    }

    override fun trackLookUnlike(lookTrackingName: String) {
        trackCategorizedEvent("Homepage", "Single Look Promotion", "Cart Icon - Click, Look: $lookTrackingName")
    }

    override fun trackSliderDismiss(sliderName: String) {
        trackCategorizedEvent("Homepage", "$sliderName Click", "$sliderName Last tile")
    }

    override fun trackLookDismiss(lookName: String) {
        trackCategorizedEvent("Looks Detail Page", "Cart Button - Click", lookName)
    }

    override fun trackReviewOpen() {
        trackCategorizedEvent("Homepage", "Homepage Single Look Promotion Impression")
    }

    override fun trackSkuReview(sku: String) {
        trackCategorizedEvent("Augmented Reality", "AR Menu: Dimensions Button Press - Activation", sku)
    }

    override fun trackSearchBack() {
        trackCategorizedEvent("P100 PDP", "additional SKU selector", "Quantity Selector - Click")
    }

    override fun trackLookProductAdd(productSku: String, lookTrackingName: String) {
        trackCategorizedEvent("Homepage", "Single Look Promotion", "Hotspot - Click, Look: $lookTrackingName, Product $productSku")
    }

    override fun trackSkuCompareAdd(sku: String) {
        trackCategorizedEvent("P100 PDP", "Wishlist button: product successfully added", sku)
    }

    override fun trackIconTap(iconName: String, screenName: String) {
        // %s is replaced by the argument, so iconName "Cart" and screenName "Home" give action
        // "Tapped - Cart" and label "Tapped - Home".
        val actionString = "Tapped - %s".format(iconName)
        val labelString = "Tapped - %s".format(screenName)

        trackCategorizedEvent("Main Navigation", actionString, labelString)
    }

    override fun trackSkuSelected(selected: Boolean, sku: String) {
        // selected picks between the Select and Deselect action texts. The label is "PDP: " plus
        // the sku either way.
        trackCategorizedEvent("P100 PDP", if (selected) "Assembly Service - Select Clicks" else "Assembly Service - Deselect Clicks", "PDP: $sku")
    }

    /**
     * Fluent builder: each instance owns one Bundle, and every method writes into it and returns
     * the same instance, so calls chain and sendEvent reads eventName and bundle from the result.
     * eventName is open so subclasses re-declare it as their own constructor property holding the
     * same string.
     */
    private open class EventBuilder(open val eventName: String) {
        /**
         * Made per builder, so params from separate events never share a Bundle.
         */
        val bundle = Bundle()

        fun putParam(key: String, value: String): EventBuilder {
            // Values longer than 100 characters keep their first 100. Keys are not shortened, and
            // putting the same key again replaces the earlier value.
            bundle.putString(key, value.take(100))
            return this
        }

        /**
         * Copies only those of the five listed utm keys that are present in params. Other keys are
         * ignored. Values are stored without the 100-character cut, and an empty value is still
         * stored.
         */
        fun putUtmParams(params: Map<String, String>): EventBuilder {
            val usefulParams = setOf(
                "utm_campaign",
                "utm_medium",
                "utm_source",
                "utm_content",
                "utm_term"
            )

            usefulParams.forEach { key ->
                params[key]?.let { bundle.putString(key, it) }
            }

            return this
        }
    }

    /**
     * Adds a Firebase "items" list to the event bundle. Products and SKUs share itemBundles, so
     * mixing addProduct and addSku on one builder gives a single list in call order.
     */
    private open class ItemEventBuilder(override val eventName: String) : EventBuilder(eventName) {
        /**
         * Holds every item added so far. The whole list is put into the bundle again after each
         * add.
         */
        private val itemBundles = arrayListOf<Bundle>()

        fun addProduct(checkoutProduct: CheckoutProduct): ItemEventBuilder {
            val productBundle = Bundle()

            // item_id is always written. The optional fields below are written only when non-null,
            // so a missing value leaves the key out rather than storing null.
            productBundle.putString("item_id", checkoutProduct.id)
            checkoutProduct.name?.let { productBundle.putString("item_name", it) }
            checkoutProduct.category?.let { productBundle.putString("item_category", it) }
            checkoutProduct.variant?.let { productBundle.putString("item_variant", it) }
            checkoutProduct.brand?.let { productBundle.putString("item_brand", it) }
            // A null price is sent as 0.0 rather than left out.
            productBundle.putDouble("price", checkoutProduct.price?.toDouble() ?: 0.0)
            checkoutProduct.currency?.let { productBundle.putString("currency", it) }
            // index is the number of items already in the list, so the first product gets 0 and
            // the second 1. Items from addSku have no index of their own but still count toward
            // later indexes.
            productBundle.putLong("index", itemBundles.size.toLong())
            // A null quantity defaults to 1.
            productBundle.putLong("quantity", checkoutProduct.quantity?.toLong() ?: 1)

            itemBundles.add(productBundle)

            // The list is put again after every add, so the bundle's "items" entry is set by the
            // first add and refers to the latest list after later ones.
            bundle.putParcelableArrayList("items", itemBundles)

            return this
        }

        /**
         * quantity defaults to 1 for callers such as trackListingSku that pass only the sku.
         */
        fun addSku(sku: String, quantity: Long = 1L): ItemEventBuilder {
            val skuBundle = Bundle()

            // item_variant is written only when the sku contains a "-". For example, "100-7" gives
            // item_id "100" and item_variant "100-7", while "100" gives item_id "100" and no
            // variant.
            skuBundle.putString("item_id", sku.baseSku())
            if (sku.baseSku() != sku) skuBundle.putString("item_variant", sku)
            skuBundle.putLong("quantity", quantity)

            itemBundles.add(skuBundle)

            bundle.putParcelableArrayList("items", itemBundles)

            return this
        }

        // Part of the SKU before the first "-"
        private fun String.baseSku(): String {
            // Without a "-", split returns the whole string. The result is empty only when sku is
            // empty or starts with "-".
            return split("-").first()
        }
    }

    /**
     * Adds a separate "promotions" list to the bundle. Because it extends ItemEventBuilder, one
     * event could carry both items and promotions, though the callers in this class add only
     * promotions.
     */
    private class PromotionEventBuilder(override val eventName: String) : ItemEventBuilder(eventName) {
        private val promotionBundles = arrayListOf<Bundle>()

        fun addPromotion(promotion: Promotion): PromotionEventBuilder {
            val promotionBundle = Bundle()

            // As with products, item_id is always set and the other fields only when non-null.
            // None of these values go through putParam, so none are cut to 100 characters.
            promotionBundle.putString("item_id", promotion.id)
            promotion.name?.let { promotionBundle.putString("item_name", it) }
            promotion.creativeName?.let { promotionBundle.putString("creative_name", it) }
            promotion.creativeSlot?.let { promotionBundle.putString("creative_slot", it) }

            promotionBundles.add(promotionBundle)

            // Same pattern as items: the full promotions list is put into the bundle after each
            // add.
            bundle.putParcelableArrayList("promotions", promotionBundles)

            return this
        }
    }
}
