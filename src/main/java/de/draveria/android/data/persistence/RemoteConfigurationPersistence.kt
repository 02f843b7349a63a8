/*
 * Keeps server-provided feature toggles in a private SharedPreferences file so later reads don't
 * need the network. Values arrive together through applyFeatures, which passes one Features object
 * out to private setters. The public getters read the values back, with a fixed or resource-backed
 * default for keys never written. Several keys carry a shop suffix taken from SettingsPersistence
 * at the moment of each call, so the same toggle can hold a different value per shop. The
 * upcoming-notification showcase flag is written only through its own public setter, not through
 * applyFeatures.
 */
package de.draveria.android.data.persistence

import android.content.Context
import android.content.SharedPreferences
import de.draveria.android.data.R
import de.draveria.domain.countries.CountryCode
import de.draveria.domain.entities.configuration.Features
import de.draveria.domain.toggle.RvpFeatureDisabled

class RemoteConfigurationPersistence(
    private val context: Context
) {
    /**
     * The file is opened on first use rather than in the constructor. It is opened through the
     * application context, so the same file is used whatever Context was passed in.
     */
    private val preferencesLazy = lazy {
        context.applicationContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
    }

    /**
     * Every getter and setter goes through this delegate, so whichever of them runs first triggers
     * the lazy open above.
     */
    private val preferences: SharedPreferences by preferencesLazy

    /**
     * Defaults to true, so the banner shows until a configuration has been stored with it turned
     * off.
     */
    fun isCookieBannerEnabled(): Boolean =
        preferences.getBoolean(PREF_COOKIE_BANNER_ENABLED, true)

    fun isCDPPaginationEnabled(): Boolean =
        preferences.getBoolean(PREF_CDP_PAGINATION_ENABLED, false)

    /**
     * The key is the base name plus the current shop suffix. If the selected shop changes after
     * applyFeatures ran, this reads a key that was never written and returns false.
     */
    fun isCustomerCareEnabled(): Boolean =
        preferences.getBoolean(PREF_CUSTOMER_CARE_ENABLED + locale, false)

    fun isApiCachingEnabled(): Boolean =
        preferences.getBoolean(PREF_API_CACHING_ENABLED + locale, false)

    /**
     * When nothing is stored, the default comes from a boolean resource, so it can vary by
     * resource qualifier instead of being fixed in code.
     */
    fun isShowAdditionalStepRegistrationItaly(): Boolean =
        preferences.getBoolean(
            PREF_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY,
            context.resources.getBoolean(R.bool.flag_show_additional_step_registration_italy)
        )

    private fun setShowAdditionalStepRegistrationItaly(show: Boolean) {
        preferences.edit()
            .putBoolean(PREF_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY, show)
            .apply()
    }

    private fun setShowAdditionalStepRegistrationItalyFacebook(show: Boolean) {
        preferences.edit()
            .putBoolean(PREF_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY_FACEBOOK, show)
            .apply()
    }

    fun isHelpCenterEnabled(): Boolean =
        preferences.getBoolean(PREF_HELP_CENTER_ENABLED, false)

    fun isShowInspirationGallery(): Boolean =
        preferences.getBoolean(PREF_SHOW_INSPIRATION_GALLERY, false)

    /**
     * RvpFeatureDisabled.variant is returned when no scenario was ever stored; the elvis only
     * covers a null coming back from getString.
     */
    fun getRecentlyViewedProductsTestScenario(): String =
        preferences.getString(
            PREF_RECENTLY_VIEWED_PRODUCTS_TEST_SCENARIO,
            RvpFeatureDisabled.variant
        ) ?: RvpFeatureDisabled.variant

    /**
     * An empty string means no URL has been stored.
     */
    fun getGiftVouchersMenuUrl(): String =
        preferences.getString(
            PREF_GIFT_VOUCHERS_MENU_URL,
            ""
        ) ?: ""

    fun isMagicLinkEnabled(): Boolean =
        preferences.getBoolean(PREF_MAGIC_LINK_ENABLED, false)

    /**
     * Shop-suffixed like customer care, but a shop with no stored value gets true.
     */
    fun isUpcomingNotificationEnabled(): Boolean =
        preferences.getBoolean(PREF_UPCOMING_NOTIFICATION_ENABLED + locale, true)

    /**
     * Not shop-suffixed and not written by applyFeatures, so configuration updates leave its value
     * as it was.
     */
    fun isUpcomingNotificationShowcaseEnabled(): Boolean =
        preferences.getBoolean(PREF_UPCOMING_NOTIFICATION_SHOWCASE_ENABLED, true)

    /**
     * apply writes to disk asynchronously, but later reads in this process see the new value at
     * once.
     */
    fun setUpcomingNotificationShowcaseEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_UPCOMING_NOTIFICATION_SHOWCASE_ENABLED, enabled)
            .apply()
    }

    fun isGiftVouchersMenuEnabled(): Boolean =
        preferences.getBoolean(PREF_GIFT_VOUCHERS_MENU_ENABLED, false)

    private fun setCookieBannerEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_COOKIE_BANNER_ENABLED, enabled)
            .apply()
    }

    private fun setCDPPaginationEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_CDP_PAGINATION_ENABLED, enabled)
            .apply()
    }

    private fun setCustomerCareEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_CUSTOMER_CARE_ENABLED + locale, enabled)
            .apply()
    }

    private fun setApiCachingEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_API_CACHING_ENABLED + locale, enabled)
            .apply()
    }

    private fun setReturnConditionEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_RETURN_CONDITION_ENABLED + locale, enabled)
            .apply()
    }

    private fun setFullXmasPromotion(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_FULL_XMAS_PROMOTION, enabled)
            .apply()
    }

    private fun setUpcomingNotificationEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_UPCOMING_NOTIFICATION_ENABLED + locale, enabled)
            .apply()
    }

    private fun setMagicLinkEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_MAGIC_LINK_ENABLED, enabled)
            .apply()
    }

    private fun setHelpCenterEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_HELP_CENTER_ENABLED, enabled)
            .apply()
    }

    private fun setShowInspirationGallery(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_SHOW_INSPIRATION_GALLERY, enabled)
            .apply()
    }

    private fun setRecentlyViewedProductsTestScenario(scenario: String) {
        preferences.edit()
            .putString(PREF_RECENTLY_VIEWED_PRODUCTS_TEST_SCENARIO, scenario)
            .apply()
    }

    /**
     * Written per shop, like the other suffixed toggles, using the
     * PREF_DRAVERIA_NOW_NAV_BAR_ENABLED key.
     */
    private fun setCallaRiaNavBarEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_DRAVERIA_NOW_NAV_BAR_ENABLED + locale, enabled)
            .apply()
    }

    private fun setGiftVouchersMenuEnabled(enabled: Boolean) {
        preferences.edit()
            .putBoolean(PREF_GIFT_VOUCHERS_MENU_ENABLED, enabled)
            .apply()
    }

    private fun setGiftVouchersMenuUrl(url: String) {
        preferences.edit()
            .putString(PREF_GIFT_VOUCHERS_MENU_URL, url)
            .apply()
    }

    /**
     * Writes sixteen toggles from one Features snapshot, each as its own edit and apply rather
     * than as one combined edit. The shop-suffixed toggles land under the shop selected at the
     * time of this call.
     */
    fun applyFeatures(features: Features) {
        setShowAdditionalStepRegistrationItaly(features.showAdditionalRegistrationStepItaly)
        setShowAdditionalStepRegistrationItalyFacebook(features.showAdditionalRegistrationStepItalyFacebook)
        setCustomerCareEnabled(features.showCustomerCareNumber)
        setApiCachingEnabled(features.apiCachingEnabled)
        setReturnConditionEnabled(features.returnConditions)
        setCDPPaginationEnabled(features.cdpPagination)
        setCallaRiaNavBarEnabled(features.callaRiaEnabled)
        setUpcomingNotificationEnabled(features.upcomingNotification)
        setFullXmasPromotion(features.fullXmasPromotion)
        setMagicLinkEnabled(features.enableLoginByMagicLink)
        setHelpCenterEnabled(features.helpCenter)
        setShowInspirationGallery(features.showInspirationGallery)
        setRecentlyViewedProductsTestScenario(features.recentlyViewedProductsTestScenario)
        setCookieBannerEnabled(features.isCookieBannerEnabled)
        setGiftVouchersMenuEnabled(features.enableGiftVouchersMenu)
        setGiftVouchersMenuUrl(features.giftVouchersMenuUrl)
    }

    // Suffix for shop-dependent keys; falls back to the EN shop code
    private val locale: String
        get() = SettingsPersistence(context).selectedShop?.let {
            // A shop code that contains the EN code anywhere collapses to exactly the EN code, so
            // all such shops share one set of suffixed keys. Any other valid code is used
            // unchanged.
            if (it.contains(CountryCode.EN.code)) CountryCode.EN.code else it
        } ?: CountryCode.EN.code

    private companion object {
        /**
         * Renaming this file or any key string below leaves values stored under the old name
         * unread. The getters then return their defaults until the next applyFeatures.
         */
        const val PREFERENCES_FILE = "ww_remote_configuration_prefs"
        const val PREF_COOKIE_BANNER_ENABLED = "ww_cookie_banner_enabled"
        const val PREF_CDP_PAGINATION_ENABLED = "ww_CDP_pagination_enabled"
        const val PREF_CUSTOMER_CARE_ENABLED = "ww_customer_care_enabled"
        const val PREF_API_CACHING_ENABLED = "ww_api_caching_enabled"
        const val PREF_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY = "ww_show_additional_step_registration_italy"
        const val PREF_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY_FACEBOOK =
            "ww_show_additional_step_registration_italy_facebook"
        const val PREF_HELP_CENTER_ENABLED = "ww_help_center_enabled"
        const val PREF_SHOW_INSPIRATION_GALLERY = "showInspirationGallery"
        const val PREF_RECENTLY_VIEWED_PRODUCTS_TEST_SCENARIO = "recentlyViewedProductsTestScenario"
        const val PREF_GIFT_VOUCHERS_MENU_URL = "ww_menu_gift_vouchers_url"
        const val PREF_MAGIC_LINK_ENABLED = "ww_magic_link_enabled"
        const val PREF_UPCOMING_NOTIFICATION_ENABLED = "ww_upcoming_notification_enabled"
        const val PREF_UPCOMING_NOTIFICATION_SHOWCASE_ENABLED = "ww_upcoming_notification_showcase_enabled"
        const val PREF_GIFT_VOUCHERS_MENU_ENABLED = "ww_menu_gift_vouchers_enabled"
        const val PREF_RETURN_CONDITION_ENABLED = "ww_return_condition_enabled"
        const val PREF_FULL_XMAS_PROMOTION = "ww_full_xmas_promotion"
        const val PREF_DRAVERIA_NOW_NAV_BAR_ENABLED = "ww_callaria_nav_bar_enabled"
    }
}
