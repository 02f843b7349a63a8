/*
 * Saves the signed-in user to a caller-supplied SharedPreferences file and rebuilds the user on
 * demand. putUser writes each User field under its own key in one commit, getUser reads them back
 * into a new User, and removeUser wipes the file. User configuration is kept separately, as a Gson
 * JSON string under a single key.
 */
package de.draveria.android.domain.persistence;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import de.draveria.android.data.entities.User;
import de.draveria.android.data.entities.UserConfig;

public class UserPersistence {

    public static final String KEY_EMAIL = "user_email";
    public static final String KEY_TOKEN = "user_token";
    public static final String KEY_FIRST_NAME = "user_first_name";
    public static final String KEY_LAST_NAME = "user_last_name";
    public static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_GENDER = "user_gender";
    /**
     * Holds user.isLogin despite the key text; if the string changed, saved values would no longer
     * be found.
     */
    public static final String KEY_IS_LOGIN = "user_is_facebook_login";
    /**
     * Holds user.partialLogin.
     */
    public static final String KEY_LOGIN_STATE = "user_login_state";
    public static final String KEY_LOGIN_HASH = "user_login_hash";
    public static final String KEY_USER_CONFIGS = "user_configs";

    private final SharedPreferences mUserDataFile;

    public UserPersistence(SharedPreferences preferences) {
        mUserDataFile = preferences;
    }

    public boolean putUser(@NonNull User user) {
        SharedPreferences.Editor editor = mUserDataFile.edit();
        editor.putString(KEY_EMAIL, user.email);
        editor.putString(KEY_TOKEN, user.userToken);
        editor.putString(KEY_FIRST_NAME, user.firstName);
        editor.putString(KEY_LAST_NAME, user.lastName);
        editor.putString(KEY_CUSTOMER_ID, user.customerId);
        editor.putString(KEY_GENDER, user.gender);
        editor.putBoolean(KEY_IS_LOGIN, user.isLogin);
        editor.putBoolean(KEY_LOGIN_STATE, user.partialLogin);
        editor.putString(KEY_LOGIN_HASH, user.loginHash);
        // All nine values go into a single commit, so readers see either the old set or the new
        // set; returns true only if the write reached storage.
        return editor.commit();
    }

    public boolean putLoginHash(@Nullable String loginHash) {
        // A null hash is rejected with false and nothing is written, so any stored hash stays in
        // place.
        if (loginHash == null) {
            return false;
        }

        SharedPreferences.Editor editor = mUserDataFile.edit();
        editor.putString(KEY_LOGIN_HASH, loginHash);
        return editor.commit();
    }

    public boolean removeUser() {
        SharedPreferences.Editor editor = mUserDataFile.edit();
        // clear() wipes every key in this file, including the saved user configs, not only the
        // user fields.
        editor.clear();
        return editor.commit();
    }

    @NonNull
    public User getUser() {
        // Always returns a User; when nothing is stored, its strings are null and its flags are
        // false.
        User user = new User();
        user.userToken = mUserDataFile.getString(KEY_TOKEN, null);
        user.firstName = mUserDataFile.getString(KEY_FIRST_NAME, null);
        user.lastName = mUserDataFile.getString(KEY_LAST_NAME, null);
        user.gender = mUserDataFile.getString(KEY_GENDER, null);
        user.customerId = mUserDataFile.getString(KEY_CUSTOMER_ID, null);
        user.email = mUserDataFile.getString(KEY_EMAIL, null);
        user.isLogin = mUserDataFile.getBoolean(KEY_IS_LOGIN, false);
        user.partialLogin = mUserDataFile.getBoolean(KEY_LOGIN_STATE, false);
        user.loginHash = mUserDataFile.getString(KEY_LOGIN_HASH, null);
        return user;
    }

    @Nullable
    public String getUserToken() {
        return mUserDataFile.getString(KEY_TOKEN, null);
    }

    @Nullable
    public String getLoginHash() {
        return mUserDataFile.getString(KEY_LOGIN_HASH, null);
    }

    public void saveUserConfigs(UserConfig userConfig) {
        mUserDataFile
                .edit()
                .putString(KEY_USER_CONFIGS, new Gson().toJson(userConfig))
                .apply();
    }

    public UserConfig getUserConfigs() {
        // When no configs are stored, the default empty string goes to Gson, which returns null
        // for empty input, so callers can receive null.
        return new Gson().fromJson(mUserDataFile.getString(KEY_USER_CONFIGS, ""), UserConfig.class);
    }
}
