/*
 * Keeps one boolean flag that decides whether a rating prompt may be shown. The flag lives in a
 * private SharedPreferences file, under a key read from a string resource. Writes use apply(), so
 * they are saved asynchronously.
 */
package de.draveria.android.domain;

import android.content.Context;
import android.content.SharedPreferences;

import de.draveria.android.R;

public class RateAppLogic {

    private final SharedPreferences preferences;
    private String showKey;

    public RateAppLogic(Context context) {
        final Context applicationContext = context.getApplicationContext();
        preferences = applicationContext.getSharedPreferences(
            context.getString(R.string.rating_app_prefs),
            Context.MODE_PRIVATE);
        showKey = context.getString(R.string.rating_app_prefs_show_key);
    }

    public void setShowRating(boolean showRating) {
        preferences.edit().putBoolean(showKey, showRating).apply();
    }

    /**
     * Writes true only when the key is absent, so an earlier explicit false is kept.
     */
    public void setDefaultShowRating() {
        if (!preferences.contains(showKey)) {
            preferences.edit().putBoolean(showKey, true).apply();
        }
    }

    public boolean shouldShowRating() {
        // Reads false while the key is missing, such as before setDefaultShowRating or after
        // clearShowRating.
        return preferences.getBoolean(showKey, false);
    }

    public void clearShowRating() {
        if (preferences.contains(showKey)) {
            preferences.edit().remove(showKey).apply();
        }
    }

}
