/*
 * Holds one immutable snapshot of feature switches and configuration values: mostly Boolean flags,
 * plus base URLs, an optional test-scenario string and a page size. Being a data class, instances
 * compare by value and can be copied with changed fields.
 */
package de.draveria.android.data.entity.dto.configuration

/**
 * None of the 26 parameters has a default, so every construction must supply all of them. Only
 * pdpTestScenario, gdprPopupEnabled, giftVouchersMenuUrl and isDragonflyEnabled may be null, so
 * code reading them must handle a missing value.
 */
data class FeaturesDto(
    val showCustomerCareNumber: Boolean,
    val showAdditionalRegistrationStepItaly: Boolean,
    val showAdditionalRegistrationStepItalyFacebook: Boolean,
    val helpCenter: Boolean,
    val showInspirationGallery: Boolean,
    val referral: Boolean,
    val valuePropositions: Boolean,
    val cdpPagination: Boolean,
    val apiCachingEnabled: Boolean,
    val upcomingNotification: Boolean,
    val enableLoginByMagicLink: Boolean,
    val pdpTestScenario: String?,
    val gdprPopupEnabled: Boolean?,
    val enableGiftVouchersMenu: Boolean,
    val giftVouchersMenuUrl: String?,
    val enableIdsNavigationItem: Boolean,
    val idsNavigationLinkUrl: String,
    val enableTouchZonesAccessingLiveShoppingDirectlyAndroid: Boolean,
    val clubWebBaseUrl: String,
    val shopWebBaseUrl: String,
    val shopApiBaseUrl: String,
    val isMergedCart: Boolean,
    val isOmnibusClubEnabled: Boolean,
    val isOmnibusShopEnabled: Boolean,
    val cdpPageSize: Int,
    val isDragonflyEnabled: Boolean?
)
