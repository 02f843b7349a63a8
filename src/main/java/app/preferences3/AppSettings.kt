/*
 * Typed read and write access to settings kept in one SharedPreferences store, each property bound
 * to a companion key and to a default used when the key is missing. Every write is a single
 * edit().apply(), which updates the in-memory map at once and saves to disk in the background, so
 * a read right after a write sees the new value. Many getters fall back to OldClubDataPersistence
 * when their key is absent and copy the legacy value in. Keys built with selectedLanguageCode keep
 * separate values per language, and each access to them first runs the language getter, including
 * its own migration.
 */
package app.preferences3

import android.content.SharedPreferences
import de.draveria.shared.domain.locale.language.AppLanguage
import de.draveria.shared.domain.space.AppSpace

class AppSettings(
    sharedOldClubDataPersistence: OldClubDataPersistence,
    sharedPreferences: SharedPreferences
) {

    /**
     * Legacy store, read by the migrating getters and once at construction for
     * cookieBannerSeenAtInit.
     */
    private val oldClubDataPersistence = sharedOldClubDataPersistence
    private val preferences = sharedPreferences

    var debugModeEnabled: Boolean
        get() = preferences.getBoolean(DEBUG_MODE_ENABLED, false)
        set(value) = preferences.edit().putBoolean(DEBUG_MODE_ENABLED, value).apply()

    var magicLinkEnabled: Boolean
        get() = preferences.getBoolean(MAGIC_LINK_ENABLED, false)
        set(value) = preferences.edit().putBoolean(MAGIC_LINK_ENABLED, value).apply()

    /**
     * Stored per language: with selectedLanguageCode "de" the key is "ww_api_caching_enabledde",
     * and while the language getter returns null the template inserts the text "null", giving
     * "ww_api_caching_enablednull".
     */
    var apiCachingEnabled: Boolean
        get() = preferences.getBoolean("$API_CACHING_ENABLED${selectedLanguageCode}", false)
        set(value) {
            preferences.edit().putBoolean("$API_CACHING_ENABLED${selectedLanguageCode}", value).apply()
        }

    var isMergedCart: Boolean
        get() = preferences.getBoolean(IS_MERGED_CART, false)
        set(value) = preferences.edit().putBoolean(IS_MERGED_CART, value).apply()

    var omnibusClubEnabled: Boolean
        get() = preferences.getBoolean(IS_OMNIBUS_CLUB_ENABLED, false)
        set(value) = preferences.edit().putBoolean(IS_OMNIBUS_CLUB_ENABLED, value).apply()

    var omnibusShopEnabled: Boolean
        get() = preferences.getBoolean(IS_OMNIBUS_SHOP_ENABLED, false)
        set(value) = preferences.edit().putBoolean(IS_OMNIBUS_SHOP_ENABLED, value).apply()

    /**
     * No property in this class reads this key back.
     */
    fun setDragonflyEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(IS_DRAGONFLY_ENABLED, enabled).apply()
    }

    var interiorDesignServiceEnabled: Boolean
        get() = preferences.getBoolean(IS_INTERIOR_DESIGN_SERVICE_ENABLED, false)
        set(value) = preferences.edit().putBoolean(IS_INTERIOR_DESIGN_SERVICE_ENABLED, value).apply()

    /**
     * The ?: "" covers a null from getString, so this property is never null and is "" when
     * nothing is stored.
     */
    var interiorDesignServiceUrl: String
        get() = preferences.getString(INTERIOR_DESIGN_SERVICE_URL, "") ?: ""
        set(value) = preferences.edit().putString(INTERIOR_DESIGN_SERVICE_URL, value).apply()

    var neverShowCameraPermissionPrompt: Boolean
        get() = preferences.getBoolean(NEVER_SHOW_CAMERA_PERMISSION_PROMPT, false)
        set(value) = preferences.edit().putBoolean(NEVER_SHOW_CAMERA_PERMISSION_PROMPT, value).apply()

    var neverShowStoragePermissionPrompt: Boolean
        get() = preferences.getBoolean(NEVER_SHOW_STORAGE_PERMISSION_PROMPT, false)
        set(value) = preferences.edit().putBoolean(NEVER_SHOW_STORAGE_PERMISSION_PROMPT, value).apply()

    var helpCenterEnabled: Boolean
        get() = preferences.getBoolean(HELP_CENTER_ENABLED, false)
        set(value) = preferences.edit().putBoolean(HELP_CENTER_ENABLED, value).apply()

    /**
     * Per language like apiCachingEnabled: changing selectedLanguageCode makes this read and write
     * a different key, and values stored under the previous language stay in place.
     */
    var customerCareEnabled: Boolean
        get() = preferences.getBoolean("$CUSTOMER_CARE_ENABLED${selectedLanguageCode}", false)
        set(value) {
            preferences.edit().putBoolean("$CUSTOMER_CARE_ENABLED${selectedLanguageCode}", value).apply()
        }

    var isLiveShoppingTouchZonesEnabled: Boolean
        get() = preferences.getBoolean(LIVE_SHOPPING_TOUCH_ZONES_ENABLED, false)
        set(value) = preferences.edit().putBoolean(LIVE_SHOPPING_TOUCH_ZONES_ENABLED, value).apply()

    // Values missing here are migrated from the legacy persistence on first read.
    var isDiscoveryOverlayDisplayed: Boolean
        get() {
            // contains() rather than the getBoolean default decides whether to migrate, so a
            // stored false is not mistaken for an absent key.
            return if (preferences.contains(DISCOVERY_OVERLAY_DISPLAYED)) {
                preferences.getBoolean(DISCOVERY_OVERLAY_DISPLAYED, false)
            } else {
                // The legacy key text here is "Discovery Overlay displayed", not the key used in
                // this store.
                oldClubDataPersistence.isDiscoveryOverlayDisplayed.also {
                    // Assigning inside also() calls the setter, so the legacy value is stored now
                    // and the next read takes the first branch; the value is returned unchanged.
                    isDiscoveryOverlayDisplayed = it
                }
            }
        }
        set(value) = preferences.edit().putBoolean(DISCOVERY_OVERLAY_DISPLAYED, value).apply()

    var isDoiOverlayDisplayed: Boolean
        get() {
            return if (preferences.contains(DOI_OVERLAY_DISPLAYED)) {
                preferences.getBoolean(DOI_OVERLAY_DISPLAYED, false)
            } else {
                // The legacy read uses the same key text, but looks it up in the legacy
                // defaultPreferences store.
                oldClubDataPersistence.isDoiOverlayDisplayed.also {
                    isDoiOverlayDisplayed = it
                }
            }
        }
        set(value) = preferences.edit().putBoolean(DOI_OVERLAY_DISPLAYED, value).apply()

    var fenlaVelPreference: Boolean
        get() {
            return if (preferences.contains(DATA_TRACKING_PREFERENCE_KEY)) {
                // The true default never takes effect because this branch runs only when the key
                // exists; on first read the value comes from the legacy getter, which defaults to
                // false.
                preferences.getBoolean(DATA_TRACKING_PREFERENCE_KEY, true)
            } else {
                oldClubDataPersistence.fenlaVelPreference.also {
                    fenlaVelPreference = it
                }
            }
        }
        set(value) = preferences.edit().putBoolean(DATA_TRACKING_PREFERENCE_KEY, value).apply()

    var pushPreference: Boolean
        get() {
            return if (preferences.contains(PUSH_PREFERENCE_KEY)) {
                preferences.getBoolean(PUSH_PREFERENCE_KEY, true)
            } else {
                // The legacy default is true as well, so with neither key present this returns
                // true and stores it.
                oldClubDataPersistence.pushPreference.also {
                    pushPreference = it
                }
            }
        }
        set(value) = preferences.edit().putBoolean(PUSH_PREFERENCE_KEY, value).apply()

    /**
     * With nothing stored the default follows the language: true only when selectedLanguageCode
     * equals AppLanguage.IT.isoCode exactly, a case-sensitive compare unlike the ignoreCase check
     * in the language getter.
     */
    var isAdditionalStepRegistrationItaly: Boolean
        get() = preferences.getBoolean(
            SHOW_ADDITIONAL_REGISTRATION_TERMS_ITALY,
            selectedLanguageCode == AppLanguage.IT.isoCode
        )
        set(enabled) = preferences.edit().putBoolean(SHOW_ADDITIONAL_REGISTRATION_TERMS_ITALY, enabled).apply()

    /**
     * Writes the key ending in "_facebook"; no property in this class reads it back.
     */
    fun setAdditionalStepRegistrationItalyFacebook(enabled: Boolean) {
        preferences.edit().putBoolean(SHOW_ADDITIONAL_REGISTRATION_TERMS_ITALY_FACEBOOK, enabled).apply()
    }

    /**
     * Evaluated once when AppSettings is built; later changes in the legacy store are not seen,
     * and this value is never written into the new store.
     */
    val cookieBannerSeenAtInit: Boolean =
        oldClubDataPersistence.isCookieBannerSeen

    val lastAcceptedCookieBannerVersion: String
        get() = preferences.getString(LAST_ACCEPTED_COOKIE_BANNER_VERSION, "") ?: ""

    fun setLastAcceptedCookieBannerVersion(value: String) {
        preferences.edit().putString(LAST_ACCEPTED_COOKIE_BANNER_VERSION, value).apply()
    }

    var selectedLanguageCode: String?
        get() {
            // Falls back to the legacy selected shop value and writes it straight back in raw
            // form; if that is null too, putString with null removes the key, so this fallback
            // repeats on every read.
            val language = preferences.getString(SELECTED_LANGUAGE_CODE, null)
                ?: oldClubDataPersistence.selectedShop.also {
                    selectedLanguageCode = it
                }

            // Normalizing happens only on read, so a stored "cs" stays "cs" in preferences while
            // the getter works with "cz".
            val normalized = normalizeCountryCode(language)

            // Returns the code only if some AppLanguage isoCode equals it ignoring case, else
            // null; the stored casing is kept, so a stored "CS" becomes "cz" and a stored "CZ"
            // comes back as "CZ".
            return if (AppLanguage.entries.any { it.isoCode.equals(normalized, ignoreCase = true) }) {
                normalized
            } else {
                null
            }
        }
        set(value) = preferences.edit().putString(SELECTED_LANGUAGE_CODE, value).apply()

    /**
     * Key is the prefix plus the language, e.g. "ww_shop_web_base_url_de"; a value set under one
     * language is not visible after switching to another.
     */
    val shopWebBaseUrl: String
        get() = preferences.getString("$SHOP_WEB_BASE_URL${selectedLanguageCode}", "") ?: ""

    fun setShopWebBaseUrl(value: String) {
        preferences.edit().putString("$SHOP_WEB_BASE_URL${selectedLanguageCode}", value).apply()
    }

    val shopApiBaseUrl: String
        get() = preferences.getString("$SHOP_API_BASE_URL${selectedLanguageCode}", "") ?: ""

    fun setShopApiBaseUrl(value: String) {
        preferences.edit().putString("$SHOP_API_BASE_URL${selectedLanguageCode}", value).apply()
    }

    /**
     * Uses the same per-language key scheme as the two shop URLs above.
     */
    val clubWebBaseUrl: String
        get() = preferences.getString("$CLUB_WEB_BASE_URL${selectedLanguageCode}", "") ?: ""

    fun setClubWebBaseUrl(value: String) {
        preferences.edit().putString("$CLUB_WEB_BASE_URL${selectedLanguageCode}", value).apply()
    }

    fun setLocalEnvironment(value: Boolean) {
        preferences.edit().putBoolean(IS_LOCAL_ENVIRONMENT, value).apply()
    }

    val isLocalEnvironment: Boolean
        get() = preferences.getBoolean(IS_LOCAL_ENVIRONMENT, false)

    fun setAutoTranslate(value: Boolean) {
        preferences.edit().putBoolean(AUTO_TRANSLATE, value).apply()
    }

    fun isAutoTranslate(): Boolean = preferences.getBoolean(AUTO_TRANSLATE, false)

    var rvpScreenVisitedCount: Int
        get() {
            return if (preferences.contains(RVP_SCREEN_VISITED_COUNT)) {
                preferences.getInt(RVP_SCREEN_VISITED_COUNT, 0)
            } else {
                // The legacy value comes from the key "rvp_visited_count", so after the first copy
                // the two stores are independent.
                oldClubDataPersistence.rvpVisitedCount.also {
                    rvpScreenVisitedCount = it
                }
            }
        }
        set(value) = preferences.edit().putInt(RVP_SCREEN_VISITED_COUNT, value).apply()

    var homeRvpTooltipSeenCount: Int
        get() {
            return if (preferences.contains(HAS_SEEN_HOME_RVP_TOOLTIP_COUNT)) {
                preferences.getInt(HAS_SEEN_HOME_RVP_TOOLTIP_COUNT, 0)
            } else {
                oldClubDataPersistence.homeRvpTooltipSeenCount.also {
                    homeRvpTooltipSeenCount = it
                }
            }
        }
        set(value) = preferences.edit().putInt(HAS_SEEN_HOME_RVP_TOOLTIP_COUNT, value).apply()

    var rvpTooltipSeenTimestamp: Long
        get() {
            return if (preferences.contains(HAS_SEEN_RVP_TOOLTIP_TIMESTAMP)) {
                // Both stores default to 0, so with neither key present this returns 0 and stores
                // it.
                preferences.getLong(HAS_SEEN_RVP_TOOLTIP_TIMESTAMP, 0)
            } else {
                oldClubDataPersistence.rvpTooltipSeenTimestamp.also {
                    rvpTooltipSeenTimestamp = it
                }
            }
        }
        set(value) = preferences.edit().putLong(HAS_SEEN_RVP_TOOLTIP_TIMESTAMP, value).apply()

    val ratingAppPrefsShown: Boolean
        get() = preferences.getBoolean(RATING_APP_PREFS_SHOWN, false)

    var lastSeenCookieBannerVersion: String
        get() = preferences.getString(LAST_SEEN_COOKIE_BANNER_VERSION, "") ?: ""
        set(value) = preferences.edit().putString(LAST_SEEN_COOKIE_BANNER_VERSION, value).apply()

    val anonymousUuid: String?
        get() {
            // If neither store has a UUID, setAnonymousUuid(null) removes the key again, so the
            // result stays null and the legacy lookup repeats; nothing here creates a new UUID.
            return preferences.getString(ANONYMOUS_UUID, null) ?:
            oldClubDataPersistence.anonymousUuid.also {
                setAnonymousUuid(it)
            }
        }

    fun setAnonymousUuid(value: String?) {
        preferences.edit().putString(ANONYMOUS_UUID, value).apply()
    }

    var appSessionsCount: Long
        get() = preferences.getLong(APP_SESSIONS_COUNT, 0)
        set(value) = preferences.edit().putLong(APP_SESSIONS_COUNT, value).apply()

    /**
     * Defaults to true when nothing is stored.
     */
    var reattemptSmartLock: Boolean
        get() = preferences.getBoolean(REATTEMPT_SMART_LOCK, true)
        set(value) = preferences.edit().putBoolean(REATTEMPT_SMART_LOCK, value).apply()

    var lastSessionCountWhenSwitchedToShop: Long
        get() = preferences.getLong(LAST_SESSION_COUNT_WHEN_SWITCHED_TO_SHOP, 0)
        set(value) = preferences.edit().putLong(LAST_SESSION_COUNT_WHEN_SWITCHED_TO_SHOP, value).apply()

    var lastSessionCountWhenSwitchedToClub: Long
        get() = preferences.getLong(LAST_SESSION_COUNT_WHEN_SWITCHED_TO_CLUB, 0)
        set(value) = preferences.edit().putLong(LAST_SESSION_COUNT_WHEN_SWITCHED_TO_CLUB, value).apply()

    var spaceSwitcherTooltipDisplayCount: Int
        get() = preferences.getInt(SPACE_SWITCHER_TOOLTIP_DISPLAY_COUNT, 0)
        set(value) = preferences.edit().putInt(SPACE_SWITCHER_TOOLTIP_DISPLAY_COUNT, value).apply()

    var spaceSwitcherTooltipDisplayTimestamp: Long
        get() = preferences.getLong(SPACE_SWITCHER_TOOLTIP_DISPLAY_TIMESTAMP, 0)
        set(value) = preferences.edit().putLong(SPACE_SWITCHER_TOOLTIP_DISPLAY_TIMESTAMP, value).apply()

    var lastVisitedSpace: AppSpace
        get() {
            // A missing key passes "" to AppSpace.fromName; the setter stores appSpace.toString(),
            // so reading back depends on fromName accepting that form.
            return AppSpace.fromName(preferences.getString(LAST_VISITED_SPACE, ""))
        }
        set(appSpace) = preferences.edit().putString(LAST_VISITED_SPACE, appSpace.toString()).apply()

    fun setRatingAppPrefsShown(value: Boolean) = preferences.edit().putBoolean(RATING_APP_PREFS_SHOWN, value).apply()

    fun clearRatingAppPrefsShown() = preferences.edit().remove(RATING_APP_PREFS_SHOWN).apply()

    /**
     * Tests presence, not value: this is true even after setRatingAppPrefsShown(false) and becomes
     * false only after clearRatingAppPrefsShown removes the key.
     */
    fun hasRatingAppPrefsBeenShown(): Boolean = preferences.contains(RATING_APP_PREFS_SHOWN)

    val firstLoginDate: Long
        get() {
            return if (preferences.contains(FIRST_LOGIN_DATE_KEY)) {
                preferences.getLong(FIRST_LOGIN_DATE_KEY, 0L)
            } else {
                // This read-only property migrates through setFirstLoginDate, the same write path
                // callers use; appUpdateVersion and appUpdateTimestamp below follow this pattern.
                oldClubDataPersistence.firstLoginDate.also {
                    setFirstLoginDate(it)
                }
            }
        }

    fun setFirstLoginDate(value: Long) {
        preferences.edit().putLong(FIRST_LOGIN_DATE_KEY, value).apply()
    }

    val appUpdateVersion: Int
        get() {
            return if (preferences.contains(APP_UPDATE_VERSION_KEY)) {
                preferences.getInt(APP_UPDATE_VERSION_KEY, 0)
            } else {
                oldClubDataPersistence.appUpdateVersion.also {
                    setAppUpdateVersion(it)
                }
            }
        }

    fun setAppUpdateVersion(value: Int) {
        preferences.edit().putInt(APP_UPDATE_VERSION_KEY, value).apply()
    }

    val appUpdateTimestamp: Long
        get() {
            return if (preferences.contains(APP_UPDATE_TIMESTAMP_KEY)) {
                preferences.getLong(APP_UPDATE_TIMESTAMP_KEY, 0L)
            } else {
                oldClubDataPersistence.appUpdateTimestamp.also {
                    setAppUpdateTimestamp(it)
                }
            }
        }

    fun setAppUpdateTimestamp(value: Long) {
        preferences.edit().putLong(APP_UPDATE_TIMESTAMP_KEY, value).apply()
    }

    fun setArFeedbackFormSeen(value: Boolean) {
        preferences.edit().putBoolean(AR_FEEDBACK_FORM_SEEN, value).apply()
    }

    var arColorDeviationLongMessageViewCount: Int
        get() = preferences.getInt(AR_COLOR_DEVIATION_LONG_MESSAGE_VIEW_COUNT, 0)
        set(value) = preferences.edit().putInt(AR_COLOR_DEVIATION_LONG_MESSAGE_VIEW_COUNT, value).apply()

    /**
     * The setter names its key as a literal with the same text as
     * PUSH_NOTIFICATION_PERMISSION_REQUEST_COUNT, which is what ties it to the contains check and
     * to the legacy lookup.
     */
    var pushNotificationPermissionRequestCount: Int
        get() {
            return if (preferences.contains(PUSH_NOTIFICATION_PERMISSION_REQUEST_COUNT)) {
                preferences.getInt(PUSH_NOTIFICATION_PERMISSION_REQUEST_COUNT, 0)
            } else {
                oldClubDataPersistence.pushNotificationPermissionRequestCount.also {
                    pushNotificationPermissionRequestCount = it
                }
            }
        }
        set(value) = preferences.edit().putInt("push_notification_permission_request_count", value).apply()

    var giftVouchersUrl: String
        get() = preferences.getString(KEY_GIFT_VOUCHERS_URL, "") ?: ""
        set(url) = preferences.edit().putString(KEY_GIFT_VOUCHERS_URL, url).apply()

    var giftVouchersEnabled: Boolean
        get() = preferences.getBoolean(KEY_GIFT_VOUCHERS_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_GIFT_VOUCHERS_ENABLED, value).apply()

    /**
     * Per language and defaulting to true, so a language with nothing stored reads as enabled.
     */
    val isUpcomingNotificationEnabled: Boolean
        get() = preferences.getBoolean("$KEY_UPCOMING_NOTIFICATION_ENABLED${selectedLanguageCode}", true)

    fun setUpcomingNotificationEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("$KEY_UPCOMING_NOTIFICATION_ENABLED${selectedLanguageCode}", enabled).apply()
    }

    val isUpcomingNotificationShowcaseEnabled: Boolean
        get() = preferences.getBoolean(UPCOMING_NOTIFICATION_SHOWCASE_KEY, true)

    fun setUpcomingNotificationShowcaseEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(UPCOMING_NOTIFICATION_SHOWCASE_KEY, enabled).apply()
    }

    /**
     * The key is given as a literal, and no property in this class reads it.
     */
    fun setShowInspirationGallery(enabled: Boolean) {
        preferences.edit().putBoolean("show_inspiration_gallery", enabled).apply()
    }

    /**
     * Null passes through; only "cs" in any case becomes "cz", and every other code is returned as
     * given.
     */
    private fun normalizeCountryCode(countryCode: String?): String? {
        return countryCode?.let { code ->
            if (code.equals("cs", ignoreCase = true)) "cz" else code
        }
    }

    /**
     * Several public keys are also read by OldClubDataPersistence from the legacy store, so
     * changing their text changes which legacy values get migrated.
     */
    companion object {

        const val ANONYMOUS_UUID = "anonymous_uuid"
        const val NEVER_SHOW_STORAGE_PERMISSION_PROMPT = "never_show_storage_permission_prompt"
        const val NEVER_SHOW_CAMERA_PERMISSION_PROMPT = "never_show_camera_permission_prompt"

        const val DEBUG_MODE_ENABLED = "debug_mode_enabled"

        const val IS_MERGED_CART = "key_is_merged_cart"
        const val IS_OMNIBUS_CLUB_ENABLED = "key_is_omnibus_club_enabled"
        const val IS_OMNIBUS_SHOP_ENABLED = "key_is_omnibus_shop_enabled"
        const val IS_DRAGONFLY_ENABLED = "key_is_dragonfly_enabled"
        const val IS_INTERIOR_DESIGN_SERVICE_ENABLED = "ww_is_interior_design_service_enabled"
        const val INTERIOR_DESIGN_SERVICE_URL = "ww_interior_design_service_url"
        const val HELP_CENTER_ENABLED = "ww_help_center_enabled"
        const val CUSTOMER_CARE_ENABLED = "ww_customer_care_enabled"
        const val MAGIC_LINK_ENABLED = "ww_magic_link_enabled"
        const val API_CACHING_ENABLED = "ww_api_caching_enabled"
        const val LIVE_SHOPPING_TOUCH_ZONES_ENABLED = "ww_live_shopping_touch_zones_enabled"
        const val REATTEMPT_SMART_LOCK = "reattempt_smart_lock"
        const val KEY_GIFT_VOUCHERS_ENABLED = "ww_menu_gift_vouchers_enabled"
        const val KEY_GIFT_VOUCHERS_URL = "ww_menu_gift_vouchers_url"
        const val KEY_UPCOMING_NOTIFICATION_ENABLED = "ww_upcoming_notification_enabled"
        const val UPCOMING_NOTIFICATION_SHOWCASE_KEY = "ww_upcoming_notification_showcase_enabled"

        const val DISCOVERY_OVERLAY_DISPLAYED = "discovery_overlay_displayed"
        const val DOI_OVERLAY_DISPLAYED = "doi_overlay_displayed"

        const val DATA_TRACKING_PREFERENCE_KEY = "data_tracking_preference_v3_1_13_14"
        const val PUSH_PREFERENCE_KEY = "push_preference"

        const val SELECTED_LANGUAGE_CODE = "selected_language_code"

        /**
         * These are prefixes rather than full keys; the accessors append selectedLanguageCode.
         */
        private const val SHOP_WEB_BASE_URL = "ww_shop_web_base_url_"
        private const val SHOP_API_BASE_URL = "ww_shop_api_base_url_"
        const val LAST_SEEN_COOKIE_BANNER_VERSION = "last_seen_cookie_banner_version"
        const val LAST_ACCEPTED_COOKIE_BANNER_VERSION = "last_accepted_cookie_banner_version"

        private const val CLUB_WEB_BASE_URL = "ww_club_web_base_url_"

        private const val IS_LOCAL_ENVIRONMENT = "is_local_environment"

        private const val AUTO_TRANSLATE = "auto_translate"

        private const val SHOW_ADDITIONAL_REGISTRATION_TERMS_ITALY = "ww_show_additional_step_registration_italy"
        /**
         * Resolves to "ww_show_additional_step_registration_italy_facebook".
         */
        private const val SHOW_ADDITIONAL_REGISTRATION_TERMS_ITALY_FACEBOOK = "$SHOW_ADDITIONAL_REGISTRATION_TERMS_ITALY${"_facebook"}"

        const val RATING_APP_PREFS_SHOWN = "rating_app_prefs_shown"

        const val LAST_VISITED_SPACE = "last_visited_space"
        const val APP_SESSIONS_COUNT = "app_sessions_count"

        const val RVP_SCREEN_VISITED_COUNT = "rvp_screen_visited_count"

        const val HAS_SEEN_HOME_RVP_TOOLTIP_COUNT = "has_seen_home_rvp_tooltip_count"
        const val HAS_SEEN_RVP_TOOLTIP_TIMESTAMP = "has_seen_rvp_tooltip_timestamp"

        const val FIRST_LOGIN_DATE_KEY = "first_login_date"
        const val APP_UPDATE_VERSION_KEY = "app_update_version"
        const val APP_UPDATE_TIMESTAMP_KEY = "app_update_timestamp"

        const val SPACE_SWITCHER_TOOLTIP_DISPLAY_COUNT = "space_switcher_tooltip_display_count"
        const val SPACE_SWITCHER_TOOLTIP_DISPLAY_TIMESTAMP = "space_switcher_tooltip_display_timestamp"

        const val LAST_SESSION_COUNT_WHEN_SWITCHED_TO_SHOP = "last_session_count_when_switched_to_shop"
        const val LAST_SESSION_COUNT_WHEN_SWITCHED_TO_CLUB = "last_session_count_when_switched_to_club"

        const val AR_FEEDBACK_FORM_SEEN = "ar_feedback_form_seen"

        const val AR_COLOR_DEVIATION_LONG_MESSAGE_VIEW_COUNT = "ar_color_deviation_long_message_view_count"

        const val PUSH_NOTIFICATION_PERMISSION_REQUEST_COUNT = "push_notification_permission_request_count"

        const val KEY_CDP_PAGE_SIZE = "key_cdp_page_size"
        const val KEY_CDP_PAGINATION_ENABLED = "ww_cdp_pagination_enabled"

        const val COOKIE_BANNER_ENABLED = "ww_cookie_banner_enabled"
    }

    /**
     * Defaults to true, so the banner counts as enabled until false is stored.
     */
    val isCookieBannerEnabled: Boolean
        get() = preferences.getBoolean(COOKIE_BANNER_ENABLED, true)

    fun setCookieBannerEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(COOKIE_BANNER_ENABLED, enabled).apply()
    }

    fun setCdpPaginationEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_CDP_PAGINATION_ENABLED, enabled).apply()
    }

    val isCdpPaginationEnabled: Boolean
        get() = preferences.getBoolean(KEY_CDP_PAGINATION_ENABLED, false)

    /**
     * Returns 0 when no page size has been stored.
     */
    var cdpPageSize: Int
        get() = preferences.getInt(KEY_CDP_PAGE_SIZE, 0)
        set(value) = preferences.edit().putInt(KEY_CDP_PAGE_SIZE, value).apply()
}
