/*
 * Holds configuration feature switches as immutable values. Every Boolean defaults to false except
 * isCookieBannerEnabled, which defaults to true.
 */
package de.draveria.domain.entities.configuration

import de.draveria.domain.toggle.RvpFeatureDisabled

/**
 * As a data class, instances compare by value, and copy changes single switches. The recently
 * viewed products scenario is a variant string that defaults to RvpFeatureDisabled.variant.
 */
data class Features(
    val showCustomerCareNumber: Boolean = false,
    val showAdditionalRegistrationStepItaly: Boolean = false,
    val showAdditionalRegistrationStepItalyFacebook: Boolean = false,
    val helpCenter: Boolean = false,
    val showInspirationGallery: Boolean = false,
    val referral: Boolean = false,
    val valuePropositions: Boolean = false,
    val returnConditions: Boolean = false,
    val cdpPagination: Boolean = false,
    val apiCachingEnabled: Boolean = false,
    val callaRiaEnabled: Boolean = false,
    val upcomingNotification: Boolean = false,
    val fullXmasPromotion: Boolean = false,
    val enableLoginByMagicLink: Boolean = false,
    val recentlyViewedProductsTestScenario: String = RvpFeatureDisabled.variant,
    val isCookieBannerEnabled: Boolean = true,
    val enableGiftVouchersMenu: Boolean = false,
    val giftVouchersMenuUrl: String = ""
)
