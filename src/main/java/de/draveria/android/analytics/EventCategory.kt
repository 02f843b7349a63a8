/*
 * Lists analytics event categories, each constant carrying in value a label that can differ from
 * its name, e.g. RVP carries RecentlyViewedProducts and DOUBLE_OPT_IN carries DOI, so anything
 * reporting a category should read value rather than name.
 */
package de.draveria.android.analytics

/**
 * Declaration order fixes each ordinal, so inserting a constant shifts the ordinals of all later
 * ones.
 */
enum class EventCategory(val value: String) {
    DEBUG("Debug"),
    ECOMMERCE("Ecommerce"),
    INTERNAL_PROMOTION("Internal Promotion"),
    DEEPLINK("Deeplink"),
    USER("User"),
    AUGMENTED_REALITY("Augmented Reality"),
    FACEBOOK_REMOVAL("Facebook Removal"),
    MAGIC_LINK("Magic Link"),
    COP("COP"),
    IN_APP_UPDATES_CATEGORY("In-app updates"),
    HEADER_BAR_BANNER("Header Bar 2.0"),
    REGISTRATION_SMARTLOCK("Smart Lock Hints on Registration"),
    DOUBLE_OPT_IN("DOI"),
    PDP("PDP"),
    EXPERIMENT("Experiment"),
    CDP("CDP"),
    RVP("RecentlyViewedProducts"),
    LIVE_SHOPPING("Live shopping"),
    ONBOARDING("Onboarding"),
    ACCESSIBILITY("Accessibility"),
    ERROR("Error"),
    SHARE("Share"),
    WEBVIEW("Webview"),
    TOP_PROMO_BAR("Promotional Bar"),
    APP_UPDATE_SCREEN("App update screen"),
    PUSH_NOTIFICATION_PROMPT("Push Notification Prompt"),
}
