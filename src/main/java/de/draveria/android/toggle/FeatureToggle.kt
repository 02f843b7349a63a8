/*
 * Exposes remote configuration flags as read-only properties, and each read goes straight to
 * RemoteConfigurationPersistence with nothing cached here, so a value changes as soon as the
 * persistence does. Price formatting is the exception and is read from a boolean app resource
 * through the given Context. setConfigFlag changes what isUpcomingNotificationShowcaseEnabled
 * returns on its next read.
 */
package de.draveria.android.toggle

import android.content.Context
import de.draveria.android.R
import de.draveria.android.data.persistence.RemoteConfigurationPersistence

class FeatureToggle(
    private val persistence: RemoteConfigurationPersistence
) {

    val configString: String
        get() = persistence.getRecentlyViewedProductsTestScenario()

    val isApiCachingEnabled: Boolean
        get() = persistence.getIsApiCachingEnabled()

    val isCdpPaginationEnabled: Boolean
        get() = persistence.getIsCdpPaginationEnabled()

    val isCookieBannerEnabled: Boolean
        get() = persistence.getIsCookieBannerEnabled()

    val isCustomerCareEnabled: Boolean
        get() = persistence.getIsCustomerCareEnabled()

    /**
     * True only when the gift vouchers menu flag is on and its URL has non-whitespace content; the
     * URL is not read when the flag is off.
     */
    fun hasNonBlankConfig(): Boolean {
        return persistence.getIsGiftVouchersMenuEnabled() &&
            persistence.getGiftVouchersMenuUrl().isNotBlank()
    }

    val isHelpCenterEnabled: Boolean
        get() = persistence.getIsHelpCenterEnabled()

    val showInspirationGallery: Boolean
        get() = persistence.getIsShowInspirationGallery()

    val isMagicLinkEnabled: Boolean
        get() = persistence.getIsMagicLinkEnabled()

    /**
     * Comes from app resources rather than persistence, so it needs a Context.
     */
    fun isPriceFormattingEnabled(context: Context) =
        context.resources.getBoolean(R.bool.flag_price_formatting)

    val isUpcomingNotificationEnabled: Boolean
        get() = persistence.getIsUpcomingNotificationEnabled()

    val isUpcomingNotificationShowcaseEnabled: Boolean
        get() = persistence.getIsUpcomingNotificationShowcaseEnabled()

    fun setConfigFlag(value: Boolean) {
        persistence.setIsUpcomingNotificationShowcaseEnabled(value)
    }
}
