/*
 * Converts domain analytics events into the serializable property objects sent with tracking
 * calls. Each mapping is an extension on one event type that takes the optional UserTraits and
 * copies it unchanged into the result, and every mapping here sets pageName from trackingName().
 * Most fields are fixed labels chosen by a `when` over the event's subtype, screen type or click
 * source. The `when` expressions without an else branch must cover every subtype or constant, so a
 * new event subtype or enum value will not compile until it gets a label here.
 */
package analytics.properties

import analytics.ComponentViewEvent
import analytics.HomepageEvent
import analytics.LabeledEvent
import analytics.ScreenEvent2
import analytics.NavigationEvent
import analytics.PlpEvent
import analytics.ProductAddedToCart
import analytics.ProductClicked
import analytics.ProductEvent
import analytics.ProductViewed
import analytics.PushNotificationsSettingsEvent
import analytics.PushPermissionEvent
import analytics.RegistrationEvent
import analytics.ResetPasswordEvent
import analytics.SearchEvent
import analytics.SearchMenuEvent
import analytics.common.AnalyticsNames.trackingName
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.analytics.ScreenType

/**
 * Builds the click payload field by field, with each `when` matching on the event's subtype;
 * earlier branches win, so ScreenEvent2 and RegistrationEvent take "Overlay" before any later
 * branch is checked. For example, a ToggleInteracted with pushNotificationsEnabled true gives
 * category "Toggle", name "Push Notification" and type "Toggle on". featureLabel is non-empty only
 * for FeatureInteractedEvent. pageLabel and pageType are filled only for PlpInteraction, and sku
 * only for GalleryItemClicked; otherwise they are null. A SearchEvent gets an empty featureName,
 * so searches are told apart by interactionType and label.
 */
internal fun LabeledEvent.toComponentClickProperties(traits: UserTraits?) =
    FeatureInteractedProperties(
        traits = traits,
        featureCategory = when (this) {
            is ScreenEvent2,
            is RegistrationEvent -> "Overlay"
            is HomepageEvent.FeatureInteractedEvent -> "Banner"
            is HomepageEvent.CategoryClicked -> "Slider"
            is HomepageEvent.MyAccountIconClicked,
            is NavigationEvent,
            is SearchMenuEvent.SearchMenuItemClicked -> "Navigation"
            is PushPermissionEvent -> "Overlay"
            is PlpEvent.PlpInteraction.CategoryBubbleClicked -> "Slider"
            is PlpEvent.PlpInteraction.FiltersIconClicked -> "Button"
            is ProductEvent.ProductInformationItemClicked -> "Overlay"
            is SearchEvent -> "Search"
            is PushNotificationsSettingsEvent.ToggleInteracted -> "Toggle"
            is ProductEvent.GalleryItemClicked -> "Product Imagery"
        },
        featureName = when (this) {
            is ScreenEvent2 -> "Login"
            is RegistrationEvent -> "Registration"
            is HomepageEvent.FeatureInteractedEvent.HeroBannerClicked -> "Hero"
            is HomepageEvent.FeatureInteractedEvent.SplitBannerClicked -> "Split"
            is HomepageEvent.FeatureInteractedEvent.ColorSplitBannerClicked -> "Color Split"
            is HomepageEvent.FeatureInteractedEvent.TextBannerClicked -> "Text"
            is HomepageEvent.FeatureInteractedEvent.ProductPromoClicked -> "Product Promotion"
            is HomepageEvent.CategoryClicked -> "Category"
            is HomepageEvent.MyAccountIconClicked -> "Header"
            is PlpEvent.PlpInteraction.CategoryBubbleClicked -> "Navigation"
            is PlpEvent.PlpInteraction.FiltersIconClicked -> "Filter"
            is ProductEvent.ProductInformationItemClicked -> "Product Information"
            is SearchMenuEvent -> "Menu"
            is SearchEvent -> ""
            is PushNotificationsSettingsEvent.ToggleInteracted,
            -> "Push Notification"
            is PushPermissionEvent.PushPermissionGranted,
            -> "Push notification prompt"
            is NavigationEvent -> "Bottom Navigation Bar"
            is ProductEvent.GalleryItemClicked -> "Product Image"
        },
        featureLabel = when (this) {
            is HomepageEvent.FeatureInteractedEvent -> featureLabel
            is HomepageEvent.CategoryClicked -> ""
            is ProductEvent.ProductInformationItemClicked -> ""
            else -> ""
        },
        interactionLabel = label,
        interactionType = when (this) {
            is ScreenEvent2.LoginFlowEvent -> "Click"
            is HomepageEvent.FeatureInteractedEvent -> "Click"
            is HomepageEvent.CategoryClicked -> "Click"
            is HomepageEvent.MyAccountIconClicked -> "Click"
            is PlpEvent.PlpInteraction.CategoryBubbleClicked -> "Click"
            is PlpEvent.PlpInteraction.FiltersIconClicked -> "Click"
            is ProductEvent.ProductInformationItemClicked -> "Click"
            is SearchEvent.SearchBarClicked -> "Click"
            is SearchEvent.SearchIconClicked -> "Click"
            is SearchEvent.SearchPerformed -> "Search Performed"
            is SearchMenuEvent.SearchMenuItemClicked -> "Click"
            is PushNotificationsSettingsEvent.ToggleInteracted -> if (pushNotificationsEnabled) "Toggle on" else "Toggle off"
            is PushPermissionEvent.PushPermissionGranted -> "Click"
            is NavigationEvent -> "Click"
            is ProductEvent.GalleryItemClicked -> "Click"
            is RegistrationEvent.RegistrationInteraction -> "Click"
        },
        pageLabel = if (this is PlpEvent.PlpInteraction) this.pageLabel else null,
        pageType = if (this is PlpEvent.PlpInteraction) this.pageType else null,
        pageName = trackingName(),
        sku = (this as? ProductEvent.GalleryItemClicked)?.sku,
    )

/**
 * Builds the view payload in the same way as the click mapping, but for view events. featureLabel
 * is null for the push prompt and "" for the overlays and the category slider, so those two cases
 * serialize differently. pageLabel and pageType are always null.
 */
internal fun ComponentViewEvent.toComponentViewProperties(traits: UserTraits?) =
    FeatureViewedProperties(
        traits = traits,
        featureCategory = when (this) {
            is ScreenEvent2.OverlayViewed,
            is RegistrationEvent.OverlayViewed,
            is ResetPasswordEvent.OverlayViewed -> "Overlay"
            is HomepageEvent.FeatureViewedEvent -> "Banner"
            is HomepageEvent.CategorySliderViewed -> "Slider"
            is PushPermissionEvent.PushPermissionPromptViewed -> "Overlay"
        },
        featureName = when (this) {
            is ScreenEvent2.OverlayViewed -> "Login"
            is RegistrationEvent.OverlayViewed -> "Registration"
            is ResetPasswordEvent.OverlayViewed -> "Reset Password"
            is HomepageEvent.FeatureViewedEvent.HeroBannerViewed -> "Hero"
            is HomepageEvent.FeatureViewedEvent.SplitBannerViewed -> "Split"
            is HomepageEvent.FeatureViewedEvent.ColorSplitBannerViewed -> "Color Split"
            is HomepageEvent.FeatureViewedEvent.TextBannerViewed -> "Text"
            is HomepageEvent.FeatureViewedEvent.ProductPromoViewed -> "Product Promotion"
            // No `is` here: this branch compares the event to CategorySliderViewed by equality
            // rather than checking its type.
            HomepageEvent.CategorySliderViewed -> "Category"
            is PushPermissionEvent.PushPermissionPromptViewed -> "Push notification prompt"
        },
        featureLabel = when (this) {
            is HomepageEvent.FeatureViewedEvent -> featureLabel
            is HomepageEvent.CategorySliderViewed,
            is ScreenEvent2.OverlayViewed,
            is RegistrationEvent.OverlayViewed,
            is ResetPasswordEvent.OverlayViewed -> ""
            is PushPermissionEvent.PushPermissionPromptViewed -> null
        },
        pageLabel = null,
        pageType = null,
        pageName = trackingName()
    )

/**
 * Copies the cart product's fields directly. clickSource depends only on screenType: WISHLIST
 * gives "Wishlist", PDP gives "PDP Add to Cart", and any other screen gives "".
 */
internal fun ProductAddedToCart.toProductProperties(
    traits: UserTraits?
) = ProductAddedToCartEventProperties(
    productId = product.productId,
    clickSource = screenLabel(),
    category = product.category,
    name = product.name,
    brand = product.brand,
    price = product.price,
    quantity = product.quantity,
    currency = product.currency,
    pageName = trackingName(),
    traits = traits
)

internal fun ProductAddedToCart.screenLabel(): String = this.screenType.pdpScreenLabel()

/**
 * Passes the position and the Algolia fields through unchanged. Only clickSource is derived, from
 * the screen type.
 */
internal fun ProductClicked.toWishlistProperties(
    traits: UserTraits?
) = ProductClickedProperties(
    productId = productId,
    clickSource = wishlistScreenLabel(),
    position = position,
    algoliaIndex = algoliaIndex,
    algoliaQueryId = algoliaQueryId,
    algoliaProductId = algoliaProductId,
    algoliaTrackingEnabled = algoliaTrackingEnabled,
    pageName = trackingName(),
    traits = traits
)

/**
 * HOMEPAGE maps to "Product Promotion" and WISHLIST to "Bestseller Slider". Every other screen
 * type falls through to "".
 */
private fun ProductClicked.wishlistScreenLabel(): String = when (this.screenType) {
    ScreenType.HOMEPAGE -> "Product Promotion"
    ScreenType.WISHLIST -> "Bestseller Slider"
    else -> ""
}

/**
 * The sku becomes productId, and the price is split into its amount and currency fields.
 */
internal fun ProductViewed.toCartProperties(
    traits: UserTraits?
) = ProductViewedEventProperties(
    productId = sku,
    name = name,
    price = price.amount,
    currency = price.currency,
    pageName = trackingName(),
    traits = traits,
)

/**
 * For example, productIndex 0 is sent as position 1, and a null index stays null, so the position
 * is simply omitted in that case.
 */
internal fun ProductWishlistEvent.toWishlistEventProperties(
    traits: UserTraits?
) = ProductWishlistEventProperties(
    productId = productId,
    clickSource = clickSourceLabel(),
    // tracked positions are 1-based
    position = productIndex?.let { it + 1 },
    pageName = trackingName(),
    pageLabel = pageLabel,
    pageType = pageType,
    traits = traits
)

/**
 * Because this is an expression over the enum with no else branch, every ClickSource constant
 * needs a label. PLP deliberately maps to an empty string.
 */
internal fun ProductWishlistEvent.clickSourceLabel(): String = when (clickSource) {
    ProductWishlistEvent.ClickSource.CART -> "Cart"
    ProductWishlistEvent.ClickSource.WISHLIST -> "Wishlist"
    ProductWishlistEvent.ClickSource.PDP -> "PDP Wishlist"
    ProductWishlistEvent.ClickSource.PLP -> ""
    ProductWishlistEvent.ClickSource.HOMEPAGE_PRODUCT_PROMO_BANNER -> "Product Promotion"
}

/**
 * Used only by ProductAddedToCart.screenLabel(). Screens other than WISHLIST and PDP produce "".
 */
private fun ScreenType.pdpScreenLabel(): String = when (this) {
    ScreenType.WISHLIST -> "Wishlist"
    ScreenType.PDP -> "PDP Add to Cart"
    else -> ""
}
