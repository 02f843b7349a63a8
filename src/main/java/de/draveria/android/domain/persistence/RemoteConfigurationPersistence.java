/*
 * Stores remote feature flags in a private SharedPreferences file and reads them back, falling
 * back to defaults when nothing was stored. updateConfiguration takes a Features object from the
 * server and writes each flag through its setter, and the rest of the app then reads the flags
 * through the is/get methods. Some keys are global, while others get the current locale name
 * appended, so each locale keeps its own value. That locale comes from the currentLocale field,
 * which updateConfiguration refreshes before writing. The consent setters write synchronously with
 * commit, and the others write asynchronously with apply.
 */
package de.draveria.android.domain.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Features;
import de.draveria.android.logger.Log;

import javax.inject.Inject;

public class RemoteConfigurationPersistence {

    private static final String REMOTE_CONFIGURATION_PREFS_NAME = "ww_remote_configuration_prefs";
    private static final String TAG = RemoteConfigurationPersistence.class.getSimpleName();

    public static final String KEY_SOFT_CONSENT_ENABLED = "ww_consent_enabled";
    private static final String KEY_HARD_CONSENT_ENABLED = "ww_hard_consent_enabled";
    private static final String KEY_CUSTOMER_CARE_ENABLED = "ww_customer_care_enabled";
    private static final String KEY_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY = "ww_show_additional_step_registration_italy";
    private static final String KEY_SHOW_ADDITIONAL_REGISTRATION_STEP_ITALY_FACEBOOK = "ww_show_additional_step_registration_italy_facebook";
    private static final String KEY_VALUE_PROPOSITIONS_ENABLED = "ww_value_proposition_enabled";
    private static final String KEY_RETURN_CONDITION_ENABLED = "ww_return_condition_enabled";
    private static final String KEY_WW_NOW_COP_BANNER_URL = "ww_ww_now_cop_banner_url_prefs";
    private static final String KEY_CDP_PAGINATION = "ww_CDP_pagination_enabled";
    private static final String KEY_API_CACHING_ENABLED = "ww_api_caching_enabled";
    private static final String KEY_UPCOMING_NOTIFICATION_ENABLED = "ww_upcoming_notification_enabled";
    private static final String KEY_UPCOMING_NOTIFICATION_SHOWCASE_ENABLED = "ww_upcoming_notification_showcase_enabled";
    /**
     * The key text differs from the constant name, and stored data follows the string, so changing
     * the string loses previously saved values.
     */
    private static final String KEY_DRAVERIA_NOW_NAV_BAR_ENABLED = "ww_callaria_nav_bar_enabled";


    private String currentLocale;
    @NonNull
    private final SharedPreferences mSharedPreferences;
    /**
     * Kept so the locale can be read again and so isCallaRiaNavBar can read its default from
     * resources.
     */
    private Context mContext;

    @Inject
    public RemoteConfigurationPersistence(@NonNull Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(REMOTE_CONFIGURATION_PREFS_NAME, Context.MODE_PRIVATE);
        this.mContext = context;
        currentLocale = Utils.getCurrentLocaleName(mContext);
    }

    /**
     * Takes the preferences directly and does not set currentLocale, so until updateConfiguration
     * runs, locale-keyed methods build keys ending in the text null, for example
     * ww_value_proposition_enablednull.
     */
    public RemoteConfigurationPersistence(@NonNull SharedPreferences sharedPreferences, Context context) {
        mSharedPreferences = sharedPreferences;
        this.mContext = context;
    }

    /**
     * Unlike the other locale-keyed getters, this one reads the locale fresh instead of using
     * currentLocale, so if the locale changed since the last updateConfiguration it looks up a key
     * the setter never wrote and returns false.
     */
    public boolean isCustomerCareEnabled() {
        String currentLocale = Utils.getCurrentLocaleName(mContext);
        Log.d(TAG, KEY_CUSTOMER_CARE_ENABLED + currentLocale);

        return mSharedPreferences.getBoolean(KEY_CUSTOMER_CARE_ENABLED + currentLocale, false);
    }

    public void setCustomerCareEnabled(boolean isEnabled) {
        // Writes under currentLocale while the getter rereads the locale, so the two keys match
        // only while the locale has not changed since updateConfiguration.
        mSharedPreferences.edit().putBoolean(KEY_CUSTOMER_CARE_ENABLED + currentLocale, isEnabled).apply();
    }

    public boolean isSoftConsentEnabled() {
        return mSharedPreferences.getBoolean(KEY_SOFT_CONSENT_ENABLED, false);
    }

    public boolean isHardConsentEnabled() {
        return mSharedPreferences.getBoolean(KEY_HARD_CONSENT_ENABLED, false);
    }

    /**
     * commit writes synchronously and returns true only if the write reached storage;
     * updateConfiguration ignores this result.
     */
    public boolean setSoftConsentEnabled(boolean isEnabled) {
        return mSharedPreferences.edit().putBoolean(KEY_SOFT_CONSENT_ENABLED, isEnabled).commit();
    }

    public boolean setHardConsentEnabled(boolean isEnabled) {
        return mSharedPreferences.edit().putBoolean(KEY_HARD_CONSENT_ENABLED, isEnabled).commit();
    }

    /**
     * Removes both consent keys in one edit, so isSoftConsentEnabled and isHardConsentEnabled fall
     * back to false until the next write.
     */
    public void removeConsentEnabled() {
        mSharedPreferences.edit()
                .remove(KEY_SOFT_CONSENT_ENABLED)
                .remove(KEY_HARD_CONSENT_ENABLED)
                .apply();
    }

    /**
     * Global key, so the value is shared by all locales.
     */
    public boolean isShowAdditionalRegistrationStep() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY, false);
    }

    public void setShowAdditionalStepRegistrationItaly(boolean setEnabled){
        mSharedPreferences.edit().putBoolean(KEY_SHOW_ADDITIONAL_STEP_REGISTRATION_ITALY, setEnabled).apply();
    }

    public boolean isShowAdditionalRegistrationStepFacebook() {
        return mSharedPreferences.getBoolean(KEY_SHOW_ADDITIONAL_REGISTRATION_STEP_ITALY_FACEBOOK, false);
    }

    public void setShowAdditionalStepRegistrationItalyFacebook(boolean setEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_SHOW_ADDITIONAL_REGISTRATION_STEP_ITALY_FACEBOOK, setEnabled).apply();
    }

    public void setValuePropositionsEnabled(boolean isEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_VALUE_PROPOSITIONS_ENABLED + currentLocale, isEnabled).apply();
    }

    public boolean isValuePropositionsEnabled() {
        return mSharedPreferences.getBoolean(KEY_VALUE_PROPOSITIONS_ENABLED + currentLocale, false);
    }

    public void setReturnConditionsEnabled(boolean isEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_RETURN_CONDITION_ENABLED + currentLocale, isEnabled).apply();
    }

    public boolean isReturnConditionsEnabled() {
        return mSharedPreferences.getBoolean(KEY_RETURN_CONDITION_ENABLED + currentLocale, false);
    }

    public void setWWNowCOPBannerUrl(String bannerUrl) {
        mSharedPreferences.edit().putString(KEY_WW_NOW_COP_BANNER_URL + currentLocale, bannerUrl).apply();
    }

    /**
     * Returns null when no URL has been stored for the current locale.
     */
    @Nullable
    public String getWWNowCOPBannerUrl() {
        return mSharedPreferences.getString(KEY_WW_NOW_COP_BANNER_URL + currentLocale, null);
    }

    /**
     * Global key, unlike the locale-keyed flags around it.
     */
    public void setCDPPagination(boolean isEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_CDP_PAGINATION, isEnabled).apply();
    }

    public boolean isCDPPaginationEnabled() {
        return mSharedPreferences.getBoolean(KEY_CDP_PAGINATION, false);
    }

    public void setApiCachingEnabled(boolean isEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_API_CACHING_ENABLED + currentLocale, isEnabled).apply();
    }

    public boolean isApiCachingEnabled() {
        return mSharedPreferences.getBoolean(KEY_API_CACHING_ENABLED + currentLocale, false);
    }

    public void setCallaRiaNavBar(boolean setEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_DRAVERIA_NOW_NAV_BAR_ENABLED + currentLocale, setEnabled).apply();
    }

    public boolean isCallaRiaNavBar() {
        // When no remote value exists for this locale, the default comes from the
        // flag_draveria_now resource.
        return mSharedPreferences.getBoolean(KEY_DRAVERIA_NOW_NAV_BAR_ENABLED + currentLocale, mContext.getResources().getBoolean(R.bool.flag_draveria_now));
    }

    public void setUpcomingNotification(boolean isEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_UPCOMING_NOTIFICATION_ENABLED + currentLocale, isEnabled).apply();
    }

    public boolean isUpcomingNotificationEnabled() {
        return mSharedPreferences.getBoolean(KEY_UPCOMING_NOTIFICATION_ENABLED + currentLocale, false);
    }

    public void setUpcomingNotificationShowCase(boolean isEnabled) {
        mSharedPreferences.edit().putBoolean(KEY_UPCOMING_NOTIFICATION_SHOWCASE_ENABLED, isEnabled).apply();
    }

    /**
     * Defaults to true, and updateConfiguration never writes this key, so it changes only through
     * setUpcomingNotificationShowCase.
     */
    public boolean isUpcomingNotificationShowCaseEnabled() {
        return mSharedPreferences.getBoolean(KEY_UPCOMING_NOTIFICATION_SHOWCASE_ENABLED, true);
    }

    /**
     * Refreshes currentLocale first so that every locale-keyed write lands under the present
     * locale; if that line came after the setters, the values would be filed under the previous
     * locale. Example: after a switch from locale A to B, the flags are stored with suffix B, and
     * later reads through currentLocale find them.
     */
    public void updateConfiguration(@NonNull Features features) {
        currentLocale = Utils.getCurrentLocaleName(mContext);

        setShowAdditionalStepRegistrationItaly(features.showAdditionalRegistrationStepItaly);
        setSoftConsentEnabled(features.softNewsletterConsentOverlay);
        setHardConsentEnabled(features.hardNewsletterConsentOverlay);
        setCustomerCareEnabled(features.showCustomerCareNumber);
        setShowAdditionalStepRegistrationItalyFacebook(features.showAdditionalRegistrationStepItalyFacebook);
        setValuePropositionsEnabled(features.valuePropositions);
        setApiCachingEnabled(features.apiCachingEnabled);
        setReturnConditionsEnabled(features.returnConditions);
        setWWNowCOPBannerUrl(features.callaRiaCOPBannerUrl);
        setCDPPagination(features.cdpPagination);
        setCallaRiaNavBar(features.callaRiaNavBar);
        setUpcomingNotification(features.upcomingNotification);
    }
}
