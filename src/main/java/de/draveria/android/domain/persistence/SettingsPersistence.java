/*
 * Keeps app settings in the private settings_storage preferences file: the selected shop, the
 * first-start flag and date, and consent overlay timing. Each getter returns a fixed or
 * caller-given default when its key is absent. Each setter writes asynchronously with apply,
 * except putSelectedShop, which commits synchronously and reports whether the write succeeded.
 */
package de.draveria.android.domain.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

import javax.inject.Inject;

public class SettingsPersistence {

    private static final String KEY_FIRST_START_DATE = "first_start_date";
    private static final String KEY_FIRST_START = "first_start";

    private static final String CONSENT_TIMEOUT_START = "consent_timeout_start";
    private static final String CONSENT_SHOWN_FLAG = "consent_shown";

    private static final String KEY_SELECTED_SHOP = "selected_shop";
    private static final String FILE_SETTINGS = "settings_storage";

    @NonNull
    private final SharedPreferences mSettingsFile;

    @Inject
    public SettingsPersistence(@NonNull Context context) {
        mSettingsFile = context.getSharedPreferences(FILE_SETTINGS, Context.MODE_PRIVATE);
    }

    public SettingsPersistence(@NonNull SharedPreferences sharedPreferences) {
        mSettingsFile = sharedPreferences;
    }

    @Nullable
    public String getSelectedShop() {
        return mSettingsFile.getString(KEY_SELECTED_SHOP, null);
    }

    /**
     * True until invalidateFirstStartFlag stores false; no method here sets it back to true.
     */
    public boolean getFirstStartFlag() {
        return mSettingsFile.getBoolean(KEY_FIRST_START, true);
    }

    public void invalidateFirstStartFlag() {
        mSettingsFile.edit().putBoolean(KEY_FIRST_START, false).apply();
    }

    /**
     * Stores the current time in epoch milliseconds and overwrites any earlier date on each call.
     */
    public void putFirstStartDate() {
        mSettingsFile.edit().putLong(KEY_FIRST_START_DATE, new Date().getTime()).apply();
    }

    /**
     * Long.MIN_VALUE means no date was ever stored, so callers must check for it before doing time
     * arithmetic.
     */
    public long getFirstStartDate() {
        return mSettingsFile.getLong(KEY_FIRST_START_DATE, Long.MIN_VALUE);
    }

    public boolean putSelectedShop(@NonNull String shop) {
        return mSettingsFile.edit().putString(KEY_SELECTED_SHOP, shop).commit();
    }

    public long getConsentTimeOutStart(long defValue) {
        return mSettingsFile.getLong(CONSENT_TIMEOUT_START, defValue);
    }

    public void putConsentTimeOutStart(long startTime) {
        mSettingsFile.edit().putLong(CONSENT_TIMEOUT_START, startTime).apply();
    }

    public boolean getConsentShownFlag() {
        return mSettingsFile.getBoolean(CONSENT_SHOWN_FLAG, false);
    }

    public void setConsentShownFlag() {
        mSettingsFile.edit().putBoolean(CONSENT_SHOWN_FLAG, true).apply();
    }

    /**
     * Removing the key makes getConsentShownFlag return its default of false again.
     */
    public void deleteConsentShownFlag() {
        mSettingsFile.edit().remove(CONSENT_SHOWN_FLAG).apply();
    }
}
