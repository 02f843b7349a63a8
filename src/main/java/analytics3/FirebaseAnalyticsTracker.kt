/*
 * Turns the AnalyticsTracker calls into Firebase Analytics events and user properties, and copies
 * each user property into a Crashlytics custom key. Events take one of two paths. Some methods
 * build an AnalyticsEventBundle or EcommerceEventBundle and hand it to sendEvent. Most call
 * sendCategoryEvent, which packs a category, action and label into one generic event. User
 * properties go through trackProperty instead. The enabled provider is checked in three places:
 * sendEvent, trackProperty and the setUserId call in transferDataToNewSDK. Every Firebase or
 * Crashlytics write in this class passes one of those checks.
 */
package analytics3

import app.campaign2.ResourceIdsPrimary
import app.core.mvi.unwrapCompositeException
import app.recentlyviewed3.SealedBase
import app.recentlyviewed3.SealedCommandBase
import app.recentlyviewed3.FragmentNavigation
import app.tracking.AnalyticsTracker
import app.tracking.CheckoutProgress
import app.tracking.ProductDetailsEcommerce
import app.tracking.PushNotification
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.draveria.android.analytics.EventCategory
import de.draveria.android.truncateTo
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.cart.CartItem
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.user.User
import de.draveria.shared.isRobolectric
import javax.inject.Provider
import security.hash.Md5Hasher

/**
 * Every event and user property written here is gated on fenlaVelEnabled. It is read again on
 * each call, so turning tracking off stops later events at once without rebuilding this tracker.
 */
class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val md5Encoder: Md5Hasher,
    private val fenlaVelEnabled: Provider<Boolean>
) : AnalyticsTracker {

    /**
     * Every event passes through here. When the provider returns false, the bundle is dropped
     * without any signal, so callers cannot tell whether anything was logged. The bundle's
     * eventName and bundle are handed to logEvent as they are.
     */
    private fun sendEvent(event: AnalyticsEventBundle) {
        if (fenlaVelEnabled.get()) {
            firebaseAnalytics.logEvent(event.eventName, event.bundle)
        }
    }

    /**
     * Builds the shared ww_event shape. event_label is always put, as an empty string when the
     * caller gives no label. queryParams default to an empty map. Example: trackProductView("123")
     * yields category PDP, action "Dismiss PDP" and label "123".
     */
    private fun sendCategoryEvent(
        category: EventCategory,
        action: String,
        label: String = "",
        queryParams: Map<String, String> = mapOf()
    ) {
        sendEvent(
            AnalyticsEventBundle("ww_event")
                .putParam("event_category", category.value)
                .putParam("event_action", action)
                .putParam("event_label", label)
                .putUtmParams(queryParams)
        )
    }

    override fun trackPageLoad() {
        sendEvent(AnalyticsEventBundle("referral_vouchers_click"))
    }

    override fun trackCartOpened() {
        sendCategoryEvent(EventCategory.COP, "COP Promo Slider - Show")
    }

    /**
     * The whole url becomes the label under the LIVE_SHOPPING category.
     */
    override fun trackDeeplinkOpened(url: String) {
        sendCategoryEvent(EventCategory.LIVE_SHOPPING, "Livestream: product tile tap", url)
    }

    /**
     * Returns before writing anything when the login hash is null or empty. In that case none of
     * the five properties and no Firebase user id are set.
     */
    override fun transferDataToNewSDK(user: User, countryCode: String?) {
        val loginHash = user.loginHash
        if (loginHash.isNullOrEmpty()) return
        // The hash input joins country and login hash with an underscore, and a null country
        // counts as empty. Example: country "de" and hash "abc" give "de_abc", while a null
        // country gives "_abc".
        val encodedLoginHash = md5Encoder.hash("${countryCode.orEmpty()}_$loginHash")
        // Each trackProperty call checks the gate by itself. Each also writes a Crashlytics key
        // that holds the value without truncateTo.
        trackProperty("partialLogin", user.partialLogin.toString())
        trackProperty("alias", encodedLoginHash)
        trackProperty("userId", user.customerId)
        trackProperty("user_gender", user.gender.orEmpty())
        trackProperty("shopCountry", countryCode.orEmpty())
        // setUserId does not go through trackProperty, so it needs its own gate check here. The
        // customer id goes through truncateTo(36), as it does for the userId property above.
        if (fenlaVelEnabled.get()) {
            firebaseAnalytics.setUserId(user.customerId.truncateTo(36))
        }
    }

    /**
     * The label stays empty and the caller's text only builds the action. For example, "spring"
     * gives "spring displayed".
     */
    override fun trackBannerClick(trackingName: String) =
        sendCategoryEvent(EventCategory.COP, "$trackingName displayed")

    /**
     * Records the push setting as a user property, not an event. true is sent as the string
     * "true".
     */
    override fun trackToggle(enabled: Boolean) {
        trackProperty("app_push_notifications", enabled.toString())
    }

    /**
     * The step number is formatted into the event name, so each step is its own event. For
     * example, step 3 gives view_checkout_step_3.
     */
    override fun trackCheckoutStep(step: Int) =
        sendEvent(AnalyticsEventBundle("view_checkout_step_%d".format(step)))

    /**
     * Pairs with trackPagePath. Both take the url path as the label; only the action, failure or
     * success, tells them apart.
     */
    override fun trackUrlVisit(urlPath: String) =
        sendCategoryEvent(EventCategory.ERROR, "Offline cache readout failure", urlPath)

    /**
     * The PDP methods in this class pass the SKU as the label, so the action string alone tells
     * the product interactions apart.
     */
    override fun trackProductView(productSku: String) =
        sendCategoryEvent(EventCategory.PDP, "Dismiss PDP", productSku)

    /**
     * Confirmation_yes here, Confirmation_dismissed in trackPinchEnd and Confirmation_no in
     * trackDragEnd share one action. Only the label tells the three outcomes apart.
     */
    override fun trackSearchOpened() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed Clear all", "Confirmation_yes")

    override fun trackProductAdd(productSku: String) =
        sendCategoryEvent(EventCategory.PDP, "2MH message line click", productSku)

    override fun trackProductSearch(productName: String) =
        sendCategoryEvent(EventCategory.ECOMMERCE, "Add to Cart", "UserAddedCart - RecentlyViewed_$productName")

    /**
     * run only wraps the call. The boolean picks one of two labels, while category and action stay
     * fixed.
     */
    override fun trackCheckboxTick(checkboxTicked: Boolean) =
        run {
            sendCategoryEvent(
                EventCategory.DOUBLE_OPT_IN,
                "Discovery Overlay Active CTA button tapped",
                label =
                if (checkboxTicked) "Discovery Overlay consent mandate ticked" else "Discovery Overlay consent mandate not ticked"
            )
        }

    /**
     * Writes the category and action keys by hand under the event name cdp_event instead of
     * ww_event. It puts no event_label, so this event does not have the sendCategoryEvent shape.
     * trackVideoPlay and trackTapEnd follow the same pattern.
     */
    override fun trackWishlistOpened() {
        sendEvent(
            AnalyticsEventBundle("cdp_event")
                .putParam("event_category", EventCategory.CDP.value)
                .putParam("event_action", "onConfigurationChanged")
        )
    }

    /**
     * Sends nothing for a null count or a count of zero. Any other count is sent as text, so 4
     * items give numberOfItems "4".
     */
    override fun trackCartSize(cartItemsSize: Int?) {
        if (cartItemsSize == 0) return
        if (cartItemsSize == null) return
        sendEvent(AnalyticsEventBundle("enterCheckout").putParam("numberOfItems", cartItemsSize.toString()))
    }

    override fun trackCartCleared() {
        sendEvent(AnalyticsEventBundle("activityButtonRenewCart"))
    }

    override fun trackMenuOpened() =
        sendCategoryEvent(EventCategory.CDP, "Video CI full-screen")

    override fun trackNewsletterSignup() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Resend Email", "Resend Email - error")

    override fun trackProductRemove(productSku: String) =
        sendCategoryEvent(EventCategory.PDP, "Delivery time message line click", productSku)

    /**
     * The position is appended to the tracking name. For example, ("summer", 2) gives the label
     * "summer - 2".
     */
    override fun trackSliderPosition(trackingName: String, position: Int) =
        sendCategoryEvent(EventCategory.COP, "COP Promo Slider - Click", "$trackingName - $position")

    /**
     * The caller's string becomes the event name itself, with no parameters.
     */
    override fun trackRatingEvent(ratingEvent: String) {
        sendEvent(AnalyticsEventBundle(ratingEvent))
    }

    override fun trackRatingOpened() =
        sendEvent(AnalyticsEventBundle("button_checkout_finish"))

    /**
     * The link is sent as the shared_content parameter of a share event.
     */
    override fun trackLinkClick(link: String) =
        sendEvent(AnalyticsEventBundle("share").putParam("shared_content", link))

    /**
     * trackLogout, trackCheckoutStarted, trackCartRemoveAll and trackPinch share the action
     * "Recently viewed listing page". Their labels are the only difference.
     */
    override fun trackLogout() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed listing page", "Product image - tapped")

    override fun trackFilterOpened() {
        sendCategoryEvent(EventCategory.CDP, "Slide Show - scrolled")
    }

    override fun trackFilterApplied() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Confirmation", "DOI Confirm - error")

    /**
     * The link is sent under refer_friend_link and is not checked or shortened here.
     */
    override fun trackShareLink(link: String) {
        sendEvent(AnalyticsEventBundle("refer_friend_click").putParam("refer_friend_link", link))
    }

    /**
     * Has no override, so it is not part of AnalyticsTracker and can only be called through this
     * concrete class. The same holds for trackAppOpen, trackShareClose, trackPushOpened,
     * trackZoomEnd and trackProperty.
     */
    fun trackShareOpened() {
        sendCategoryEvent(EventCategory.MAGIC_LINK, "Magic Link Button", "Magic Link button")
    }

    override fun trackAccountOpened() {
        sendCategoryEvent(EventCategory.CDP, "Video CI impressions")
    }

    override fun trackOrderOpened() {
        sendCategoryEvent(EventCategory.CDP, "Mood video started")
    }

    override fun trackPagePath(urlPath: String) =
        sendCategoryEvent(EventCategory.ERROR, "Offline cache readout success", urlPath)

    override fun trackPaymentOpened() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Change Email", "Change Email - processing")

    override fun trackSplashShown() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "Discovery Overlay displayed")

    /**
     * The hotspot link is sent as one parameter of its own event and does not take the category
     * shape.
     */
    override fun trackHotspotClick(hotspotLink: String) {
        sendEvent(AnalyticsEventBundle("hotspot_clicked").putParam("hotspot_clicked_link_value", hotspotLink))
    }

    override fun trackMoodVideoResolution(resolution: String) {
        sendCategoryEvent(EventCategory.CDP, "Mood video resolution mapped", resolution)
    }

    override fun trackProductZoom(productSku: String) {
        sendCategoryEvent(EventCategory.PDP, "Scroll down to the bottom", productSku)
    }

    override fun trackSessionStart() {
        sendCategoryEvent(EventCategory.CDP, "Mood video fully watched")
    }

    /**
     * Builds an add_to_cart ecommerce bundle for one product. A product without a price sends null
     * as the price rather than failing. Quantity is passed by name and the other values by
     * position, so their order must match the ProductDetailsEcommerce constructor.
     */
    override fun trackProductPurchase(product: Product, campaignName: String?, quantity: Int, currency: String) {
        val eventData = EcommerceEventBundle("add_to_cart")
            .addProductDetails(
                ProductDetailsEcommerce(
                    product.name,
                    product.sku,
                    product.price?.toDouble(),
                    currency,
                    campaignName,
                    quantity = quantity
                )
            )
        sendEvent(eventData)
    }

    /**
     * A null query map counts as an empty one. The country is always attached under the shop key.
     */
    override fun trackUrlWithParams(url: String, country: String, queryParams: Map<String, String>?) {
        sendEvent(AnalyticsEventBundle("deepLink").putParam("shop", country).putUtmParams(queryParams.orEmpty()))
    }

    /**
     * Picks the label by the slider's runtime type. This when has no else, so a SealedBase that is
     * neither FragmentNavigation nor SealedCommandBase matches no branch and sends nothing.
     */
    override fun trackSliderOpened(slider: SealedBase) {
        when (slider) {
            is FragmentNavigation -> sendCategoryEvent(
                EventCategory.RVP, "Recently viewed COP slider",
                "Recently viewed COP slider - displayed"
            )
            is SealedCommandBase -> sendCategoryEvent(
                EventCategory.RVP, "Recently viewed Cart slider",
                "Recently viewed Cart slider - displayed"
            )
        }
    }

    /**
     * The whole purchase and the currency go to addPurchase, which decides which fields reach the
     * bundle.
     */
    override fun trackPurchaseComplete(purchase: Purchase, currency: String) {
        val eventData = EcommerceEventBundle("ecommerce_purchase")
            .addPurchase(purchase, currency)
        sendEvent(eventData)
    }

    override fun trackCheckoutStarted() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed listing page", "Open product CTA - tapped")

    override fun trackVideoPlay() {
        sendEvent(
            AnalyticsEventBundle("cdp_event")
                .putParam("event_category", EventCategory.CDP.value)
                .putParam("event_action", "onRestoreInstanceState")
        )
    }

    override fun trackVideoStop() {
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Overlay logout - System Return Arrow")
    }

    /**
     * Uses the same type dispatch as trackSliderOpened, with the SKU built into the label. For
     * example, sku "A1" gives "Product A1 - tapped". Other slider types send nothing.
     */
    override fun trackSliderProduct(slider: SealedBase, sku: String) {
        when (slider) {
            is FragmentNavigation -> sendCategoryEvent(
                EventCategory.RVP, "Recently viewed COP slider",
                "Product %s - tapped".format(sku)
            )
            is SealedCommandBase -> sendCategoryEvent(
                EventCategory.RVP, "Recently viewed Cart slider",
                "Product %s - tapped".format(sku)
            )
        }
    }

    override fun trackWelcome() =
        sendEvent(AnalyticsEventBundle("viewCart"))

    fun trackAppOpen() =
        sendCategoryEvent(EventCategory.MAGIC_LINK, "Magic Link Button", "Magic Link button pressed successfully")

    override fun trackAppClose() =
        sendEvent(AnalyticsEventBundle("dialogButtonContinueShopping"))

    override fun trackNotificationOpen() {
        sendCategoryEvent(EventCategory.CDP, "Slide Show - scrolled to the end")
    }

    override fun trackErrorDescription(description: String) =
        sendCategoryEvent(EventCategory.PDP, "Value propositions click", description)

    /**
     * hasLiveStream becomes yes or no inside the label. For example, ("Spring", true) gives
     * "Spring - Live Stream event: yes".
     */
    override fun trackLiveStream(campaignName: String, hasLiveStream: Boolean) {
        val liveStreamValue = if (hasLiveStream) "yes" else "no"
        sendCategoryEvent(EventCategory.CDP, "Mood image tapped", "$campaignName - Live Stream event: $liveStreamValue")
    }

    override fun trackLiveStreamEnd() =
        sendCategoryEvent(EventCategory.ERROR, "Offline bar displayed")

    /**
     * Writes one Firebase user property and, outside Robolectric runs, a Crashlytics custom key
     * with the same name. The Firebase value goes through truncateTo(36), but Crashlytics gets the
     * full value, so the two can differ for long inputs. With the gate off, neither is written.
     */
    fun trackProperty(name: String, value: String) {
        if (!fenlaVelEnabled.get()) return
        firebaseAnalytics.setUserProperty(name, value.truncateTo(36))
        // Skipped under Robolectric, so unit tests never reach FirebaseCrashlytics.getInstance().
        if (!isRobolectric()) {
            FirebaseCrashlytics.getInstance().setCustomKey(name, value)
        }
    }

    override fun trackTabChange(trackingName: String) =
        sendCategoryEvent(EventCategory.COP, "$trackingName clicked")

    /**
     * trackNewsletterSignup sends the error outcome under the same action. Only the label tells
     * them apart.
     */
    override fun trackAppStart() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Resend Email", "Resend Email - success")

    override fun trackSearchResult()=
        sendCategoryEvent(EventCategory.APP_UPDATE_SCREEN, "Update screen impressions")

    override fun trackSearchClear() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Confirmation", "DOI Confirm - processing")

    /**
     * Packs the fixed value "push", the country and the UTM source into a PushNotification.
     * addCommonParams decides which bundle keys these map to under the pushOpen event.
     */
    override fun trackCountryChange(country: String, utmSource: String) {
        val pushMessage = PushNotification("push", country, utmSource)
        sendEvent(AnalyticsEventBundle(eventName = "pushOpen").addCommonParams(pushMessage))
    }

    /**
     * The label joins both names with " - ". For example, ("A", "b.c") gives "A - b.c".
     * trackAppUpdate and trackAppLaunch use the same label with other actions.
     */
    override fun trackAppInstall(appName: String, packageName: String) =
        sendCategoryEvent(EventCategory.WEBVIEW, "Open in external app dialog - displayed", "$appName - $packageName")

    override fun trackSignupOpened() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Confirmation", "DOI Confirm - success")

    override fun trackCartRemoveAll() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed listing page", "Listing View overlay - displayed")

    override fun trackBannerView() =
        sendCategoryEvent(EventCategory.PUSH_NOTIFICATION_PROMPT, "Push Notification System Prompt declined")

    override fun trackHomeOpened() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed toolbar icon", "Tooltip - dismissed")

    override fun trackDisplaySize(resolution: String) =
        sendCategoryEvent(EventCategory.CDP, "Rich Content video resolution mapped", resolution)

    override fun trackBannerImpression(bannerName: String) =
        sendCategoryEvent(EventCategory.HEADER_BAR_BANNER, "Header Bar Banner Dismissed", bannerName)

    override fun trackProductImpression(productSku: String) =
        sendCategoryEvent(EventCategory.PDP, "Product image click to zoom", productSku)

    /**
     * Copies the step, payment method, coupon and product list from the purchase into a
     * CheckoutProgress by position, then logs it as checkout_progress.
     */
    override fun trackPurchaseSuccessEvent(purchase: Purchase) {
        val eventData = EcommerceEventBundle("checkout_progress")
            .addCheckoutProgress(
                CheckoutProgress(
                    purchase.step,
                    purchase.paymentMethod,
                    purchase.coupon,
                    purchase.products
                )
            )
        sendEvent(eventData)
    }

    override fun trackAppUpdate(appName: String, packageName: String) =
        sendCategoryEvent(EventCategory.WEBVIEW, "Open in external app dialog - yes clicked", "$appName - $packageName")

    override fun trackSocialLogin() =
        sendCategoryEvent(EventCategory.CDP, "Video Collage - read more")

    /**
     * Shares its action with trackCheckboxTick. Here the boolean chooses between the API success
     * and failure labels.
     */
    override fun trackResult(isSuccess: Boolean) =
        sendCategoryEvent(
            EventCategory.DOUBLE_OPT_IN,
            "Discovery Overlay Active CTA button tapped",
            label = if (isSuccess) "Discovery Overlay CTA API call successful" else "Discovery Overlay CTA API call failed"
        )


    override fun trackExit() =
        sendCategoryEvent(EventCategory.PUSH_NOTIFICATION_PROMPT, "Push Notification System Prompt displayed")

    /**
     * The campaign id and slug are joined with an underscore. For example, ("42", "spring") gives
     * the label "42_spring". trackCampaignJoin, trackCampaignShare and trackCampaignScroll build
     * their labels the same way.
     */
    override fun trackCampaignOpen(idCampaign: String, campaignSlug: String) =
        sendCategoryEvent(EventCategory.LIVE_SHOPPING,
            "Livestream: watch live - CTA impression",
            "${idCampaign}_$campaignSlug"
        )

    override fun trackCampaignClose() {
        sendCategoryEvent(EventCategory.CDP, "Rich Content video entered fullScreen")
    }

    override fun trackRefresh() {
        sendCategoryEvent(EventCategory.APP_UPDATE_SCREEN, "Update screen dismissed")
    }

    /**
     * Logs the changeCountry event first, then updates the shopCountry property that
     * transferDataToNewSDK also sets. Each step checks the gate on its own.
     */
    override fun trackCountrySwitch(newCountryCode: String) {
        sendEvent(AnalyticsEventBundle("changeCountry").putParam("shopCountry", newCountryCode))
        trackProperty("shopCountry", newCountryCode)
    }

    override fun trackLanguageSwitch() =
        sendEvent(AnalyticsEventBundle("cart_check_availability"))

    override fun trackProductFavorite(productSku: String) =
        sendCategoryEvent(EventCategory.PDP, "Product image arrow click", productSku)

    override fun trackFavoritesOpened() {
        sendCategoryEvent(EventCategory.CDP, "Slide Show - impressions")
    }

    override fun trackCampaignJoin(idCampaign: String, campaignSlug: String) =
        sendCategoryEvent(EventCategory.LIVE_SHOPPING,
            "Livestream: COP mood tapped",
            "${idCampaign}_$campaignSlug"
        )

    override fun trackProductShare(productSku: String) =
        sendCategoryEvent(EventCategory.PDP, "Product image swipe", productSku)

    fun trackShareClose() =
        sendCategoryEvent(EventCategory.MAGIC_LINK, "Magic Link Button", "Magic Link button pressed unsuccessfully")

    fun trackPushOpened() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Change Email", "Change Email - form displayed")

    /**
     * The caller sets both action and label; only the ECOMMERCE category is fixed.
     */
    override fun trackEvent(action: String, label: String) =
        sendCategoryEvent(EventCategory.ECOMMERCE, action, label)

    override fun trackEventClose() =
        sendCategoryEvent(EventCategory.CDP, "Video CI fully watched")

    override fun trackScreenSize(resolution: String) =
        sendCategoryEvent(EventCategory.CDP, "Video CI resolution mapped", resolution)

    override fun trackBannerTap(bannerName: String) =
        sendCategoryEvent(EventCategory.HEADER_BAR_BANNER, "Header Bar Banner Seen", bannerName)

    override fun trackTutorialOpen() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Overlay logout - Link")

    /**
     * unwrapCompositeException runs first, so the label comes from the throwable it returns. A
     * null localizedMessage gives an empty label; the event is still sent.
     */
    override fun trackError(throwable: Throwable) =
        sendCategoryEvent(EventCategory.ERROR, "Error card shown", label = throwable.unwrapCompositeException().localizedMessage ?: "")

    /**
     * Both user properties are written before either event is logged. The same name is sent under
     * two keys, screenName in openScreen and screen_name in screen_view.
     */
    override fun trackFieldEdit(name: String, type: String) {
        trackProperty("screenName", name)
        trackProperty("screenType", type)
        sendEvent(AnalyticsEventBundle("openScreen").putParam("screenName", name).putParam("screenType", type))
        sendEvent(AnalyticsEventBundle("screen_view").putParam("screen_name", name))
    }

    override fun trackFormOpen() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Change Email", "Change Email - success")

    override fun trackCampaignShare(idCampaign: String, campaignSlug: String) =
        sendCategoryEvent(EventCategory.LIVE_SHOPPING,
            "Livestream: watch live - CTA click",
            "${idCampaign}_$campaignSlug"
        )

    override fun trackAppLaunch(appName: String, packageName: String) =
        sendCategoryEvent(EventCategory.WEBVIEW, "Open in external app dialog - no clicked", "$appName - $packageName")

    override fun trackFormSubmit() {
        sendCategoryEvent(EventCategory.CDP, "Slide Show - read more")
    }

    override fun trackCouponOpen() =
        sendCategoryEvent(EventCategory.ONBOARDING, "closedForgotPassword")

    override fun trackLogoutEvent() =
        sendEvent(AnalyticsEventBundle("logout"))

    override fun trackLabelClick(label: String) =
        sendCategoryEvent(EventCategory.TOP_PROMO_BAR, "Impressions", label)

    override fun trackGalleryClose() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Overlay displayed")

    override fun trackBannerDismiss(bannerName: String) =
        sendCategoryEvent(EventCategory.HEADER_BAR_BANNER, "Header Bar Banner Clicked", bannerName)

    override fun trackLabelTracking(label: String, trackingName: String) =
        sendCategoryEvent(EventCategory.TOP_PROMO_BAR, "$trackingName tapped", label)

    /**
     * A null campaign name is sent as an empty label.
     */
    override fun trackCampaignView(campaignName: String?) =
        sendCategoryEvent(EventCategory.ECOMMERCE, "Product Impression", campaignName.orEmpty())

    override fun trackMenuClose() =
        sendCategoryEvent(EventCategory.PUSH_NOTIFICATION_PROMPT, "Push Notification System Prompt accepted")

    override fun trackMenuItemTap() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Change Email", "Change Email - error")

    override fun trackCampaignSlug(campaignSlug: String) =
        sendCategoryEvent(EventCategory.CDP, "Exposed to CDP", campaignSlug)

    override fun trackBack() =
        sendCategoryEvent(EventCategory.APP_UPDATE_SCREEN, "Update screen click")

    override fun trackCampaignName(campaignName: String) =
        sendCategoryEvent(EventCategory.SHARE, "Clicked_Sharing_Button_CUP", campaignName)

    override fun trackSwipe() =
        sendCategoryEvent(EventCategory.DOUBLE_OPT_IN, "DOI Overlay hidden")

    override fun trackSwipeEnd() {
        sendCategoryEvent(EventCategory.CDP, "Video Collage - impressions")
    }

    override fun trackTap() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed toolbar icon", "Tooltip - seen")

    override fun trackTapEnd() {
        sendEvent(
            AnalyticsEventBundle("cdp_event")
                .putParam("event_category", EventCategory.CDP.value)
                .putParam("event_action", "onSaveInstanceState")
        )
    }

    override fun trackScroll() =
        sendCategoryEvent(EventCategory.CDP, "Rich Content video fully watched")

    override fun trackCampaignScroll(idCampaign: String, campaignSlug: String) =
        sendCategoryEvent(EventCategory.LIVE_SHOPPING,
            "Livestream: CDP mood tapped",
            "${idCampaign}_$campaignSlug"
        )

    /**
     * Only the two ResourceIdsPrimary section ids lead to an event. Any other sectionId falls
     * through the when and sends nothing.
     */
    override fun trackSectionProduct(sectionId: Int, productSku: String) {
        when (sectionId) {
            ResourceIdsPrimary.SECTION_PRODUCT_FEATURES ->
                sendCategoryEvent(EventCategory.PDP, "Product information expand", productSku)
            ResourceIdsPrimary.SECTION_DELIVERY_SERVICE ->
                sendCategoryEvent(EventCategory.PDP, "Delivery information expand", productSku)
        }
    }

    override fun trackCartItemEvent(product: CartItem, campaignName: String?, currency: String) {
        val eventData = EcommerceEventBundle("remove_from_cart")
            .addProductDetails(
                ProductDetailsEcommerce(product.name, product.sku, product.price.toDoubleOrNull(), currency, campaignName, quantity = product.quantity)
            )
        sendEvent(eventData)
    }

    override fun trackZoom() =
        sendCategoryEvent(EventCategory.CDP, "Video Collage - fully watched")

    fun trackZoomEnd() {
        sendEvent(AnalyticsEventBundle("forgot_pwd_submit"))
    }

    override fun trackPinch() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed listing page", "Product info - tapped ")

    override fun trackPinchEnd() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed Clear all", "Confirmation_dismissed")

    override fun trackSlugView(campaignSlug: String) =
        sendCategoryEvent(EventCategory.CDP, "CDP scrolled to bottom", campaignSlug)

    /**
     * tab_name carries a prefixed value, so "home" becomes "Pressed - home". trackTab uses the
     * same key with the name unchanged.
     */
    override fun trackTabView(tabTrackingId: String) =
        sendEvent(AnalyticsEventBundle("bottom_navigation_bar").putParam("tab_name", "Pressed - %s".format(tabTrackingId)))

    override fun trackDrag() =
        sendCategoryEvent(EventCategory.CDP, "Mood video entered fullScreen")

    override fun trackDragEnd() =
        sendCategoryEvent(EventCategory.RVP, "Recently viewed Clear all", "Confirmation_no")

    /**
     * From here to the end, each method logs its own event name directly through sendEvent, with
     * no category shape and at most two parameters.
     */
    override fun trackCoupon() =
        sendEvent(AnalyticsEventBundle("coupon"))

    override fun trackSignupOpen() =
        sendEvent(AnalyticsEventBundle("signup_open"))

    override fun trackFavouritesOpen() =
        sendEvent(AnalyticsEventBundle("favourites_open"))

    override fun trackAccountOpen() =
        sendEvent(AnalyticsEventBundle("account_open"))

    override fun trackOrdersOpen() =
        sendEvent(AnalyticsEventBundle("orders_open"))

    override fun trackUrlPath(urlPath: String) =
        sendEvent(AnalyticsEventBundle("url_path").putParam("url_path", urlPath))

    override fun trackSearchOpen() =
        sendEvent(AnalyticsEventBundle("search_open"))

    override fun trackResolution(resolution: String) =
        sendEvent(AnalyticsEventBundle("resolution").putParam("resolution", resolution))

    override fun trackTab(trackingName: String) =
        sendEvent(AnalyticsEventBundle("tab").putParam("tab_name", trackingName))

    override fun trackCouponOpened() =
        sendEvent(AnalyticsEventBundle("coupon_opened"))

    override fun trackPushOpen() =
        sendEvent(AnalyticsEventBundle("push_open"))

    /**
     * The name and the type go to campaign_name and campaign_type in one event.
     */
    override fun trackCampaigns(name: String, type: String) =
        sendEvent(AnalyticsEventBundle("campaigns").putParam("campaign_name", name).putParam("campaign_type", type))

    override fun trackShareCampaign() =
        sendEvent(AnalyticsEventBundle("share_campaign"))

    override fun trackCampaignShareTap() =
        sendEvent(AnalyticsEventBundle("campaign_share_tap"))

    override fun trackImageSwipe() =
        sendEvent(AnalyticsEventBundle("image_swipe"))

    /**
     * The slug is the only parameter, under campaign_slug.
     */
    override fun trackShopCode(campaignSlug: String) =
        sendEvent(AnalyticsEventBundle("shop_code").putParam("campaign_slug", campaignSlug))
}
