/*
 * Carries feature switches plus URL strings and a page size, with every property defaulted so
 * Features() needs no arguments.
 */
package app.config

/**
 * Being a data class, copy() can flip a single switch and keep every other value unchanged.
 */
data class Features(
    val showCustomerCareNumber: Boolean = false,
    val showAdditionalRegistrationStepItaly: Boolean = false,
    val showAdditionalRegistrationStepItalyFacebook: Boolean = false,
    val helpCenter: Boolean = false,
    val showInspirationGallery: Boolean = false,
    val referral: Boolean = false,
    val valuePropositions: Boolean = false,
    val cdpPagination: Boolean = false,
    val apiCachingEnabled: Boolean = false,
    val upcomingNotification: Boolean = false,
    val enableLoginByMagicLink: Boolean = false,
    val isCookieBannerEnabled: Boolean = true,
    val enableGiftVouchersMenu: Boolean = false,
    val giftVouchersMenuUrl: String = "",
    val isInteriorDesignServiceEnabled: Boolean = false,
    val idsNavigationLinkUrl: String = "",
    val enableTouchZonesAccessingLiveShoppingDirectlyAndroid: Boolean = false,
    val clubWebBaseUrl: String = "",
    val shopWebBaseUrl: String = "",
    val shopApiBaseUrl: String = "",
    val isMergedCart: Boolean = false,
    val isOmnibusClubEnabled: Boolean = false,
    val isOmnibusShopEnabled: Boolean = false,
    val cdpPageSize: Int = 0,
    val isDragonflyEnabled: Boolean = false,
)
