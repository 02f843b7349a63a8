/*
 * Turns a configuration payload whose fields may be missing into the app's Configuration model,
 * giving each feature a fixed fallback and keeping only the tabs that are present. Features are
 * copied field by field, while tab conversion is handed to each TabDto with the same optional
 * translator.
 */
package de.draveria.android.data.entity.dto.configuration

import app.config.Configuration
import app.config.Features
import app.config.Tab
import translation.AppTranslator

/**
 * Both the features block and single tab entries may be null, so map has to handle either case.
 */
data class ConfigurationDto(
    var features: FeaturesDto?,
    val tabs: List<TabDto?>
) {
    /**
     * The translator defaults to null and is passed unchanged to every non-null tab's own map
     * call.
     */
    fun map(appTranslator: AppTranslator? = null): Configuration {
        // When features is null, every elvis falls back: flags become false, URLs empty and
        // cdpPageSize 0, but the cookie banner, read from gdprPopupEnabled, stays on as true.
        // mapNotNull drops null tabs in order, so [A, null, B] yields two tabs.
        return Configuration(
            features = Features(
                showCustomerCareNumber = features?.showCustomerCareNumber ?: false,
                showAdditionalRegistrationStepItaly = features?.showAdditionalRegistrationStepItaly
                    ?: false,
                showAdditionalRegistrationStepItalyFacebook = features?.showAdditionalRegistrationStepItalyFacebook
                    ?: false,
                helpCenter = features?.helpCenter ?: false,
                showInspirationGallery = features?.showInspirationGallery ?: false,
                referral = features?.referral ?: false,
                valuePropositions = features?.valuePropositions ?: false,
                cdpPagination = features?.cdpPagination ?: false,
                apiCachingEnabled = features?.apiCachingEnabled ?: false,
                upcomingNotification = features?.upcomingNotification ?: false,
                enableLoginByMagicLink = features?.enableLoginByMagicLink ?: false,
                isCookieBannerEnabled = features?.gdprPopupEnabled ?: true,
                enableGiftVouchersMenu = features?.enableGiftVouchersMenu ?: false,
                giftVouchersMenuUrl = features?.giftVouchersMenuUrl ?: "",
                isInteriorDesignServiceEnabled = features?.enableIdsNavigationItem ?: false,
                idsNavigationLinkUrl = features?.idsNavigationLinkUrl ?: "",
                enableTouchZonesAccessingLiveShoppingDirectlyAndroid = features?.enableTouchZonesAccessingLiveShoppingDirectlyAndroid
                    ?: false,
                clubWebBaseUrl = features?.clubWebBaseUrl ?: "",
                shopWebBaseUrl = features?.shopWebBaseUrl ?: "",
                shopApiBaseUrl = features?.shopApiBaseUrl ?: "",
                isMergedCart = features?.isMergedCart ?: false,
                isOmnibusClubEnabled = features?.isOmnibusClubEnabled ?: false,
                isOmnibusShopEnabled = features?.isOmnibusShopEnabled ?: false,
                cdpPageSize = features?.cdpPageSize ?: 0,
                isDragonflyEnabled = features?.isDragonflyEnabled ?: false
            ),
            tabs = tabs.mapNotNull { tabDto -> tabDto?.map(appTranslator) }
        )
    }
}
