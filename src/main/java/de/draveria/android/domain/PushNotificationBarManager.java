/*
 * Decides when to offer a bar asking the user to enable push notifications, using values in
 * default SharedPreferences. updateCurrentId advances a session number. A denial raises a refusal
 * count and records the current session as the previous one, which hides the bar for the rest of
 * that session. Acceptance enables push and sets the count to MAX_COUNT, so the bar stops
 * qualifying, just as it does after MAX_COUNT refusals.
 */
package de.draveria.android.domain;

import android.content.Context;
import android.preference.PreferenceManager;

import de.draveria.android.R;
import de.draveria.android.analytics.PushNotificationTracking;

import javax.inject.Inject;

public class PushNotificationBarManager {

    private static final String PREVIOUS_ID_KEY = "previous_id_key";
    private static final String COUNT_NUMBER_KEY = "count_number_key";
    private static final String CURRENT_ID_KEY = "current_id_key";

    private static final int MAX_COUNT = 3;
    public static final int SOLD_OUT_PRODUCTS_PER_PAGE = 3;

    private Context mContext;

    @Inject
    public PushNotificationBarManager(Context mContext) {
        this.mContext = mContext;
    }

    public boolean shouldShow() {
        // Requires fewer than MAX_COUNT refusals, a session different from the last refused one,
        // and push disabled. Example: count 2, current session 5, previous 4 and push off gives
        // true.
        return wasShownBefore() && isSessionDifferent() && !isPushNotificationsEnabled();
    }

    public void onUserDenial() {
        this.increaseUserNegativeInteractionCount();

        // The count always grows, but the session is recorded only while the bar was eligible by
        // session and push state.
        if (!isSessionDifferent() || isPushNotificationsEnabled()) return;

        int localSessionId = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(CURRENT_ID_KEY, 0);
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(PREVIOUS_ID_KEY, localSessionId).apply();
    }

    public void onUserAcceptance() {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(mContext.getString(R.string.key_push_enabled), true).apply();
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(COUNT_NUMBER_KEY, MAX_COUNT).apply();
        PushNotificationTracking.setPushSubscription(mContext, true);
    }

    public void updateCurrentId() {
        int sessionId = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(CURRENT_ID_KEY, 0);
        sessionId += 1;
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(CURRENT_ID_KEY, sessionId).apply();
    }

    public boolean isUserCandidateForPushBar() {
        return !isPushNotificationsEnabled() && wasShownBefore();
    }

    private boolean isPushNotificationsEnabled() {
        // Defaults to true when the key is absent, so with no stored value the bar is never
        // offered.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(mContext.getString(R.string.key_push_enabled), true);
    }

    private boolean isSessionDifferent() {
        return (PreferenceManager.getDefaultSharedPreferences(mContext).getInt(CURRENT_ID_KEY, 0) != PreferenceManager.getDefaultSharedPreferences(mContext).getInt(PREVIOUS_ID_KEY, 0));
    }

    private void increaseUserNegativeInteractionCount() {
        int count = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(COUNT_NUMBER_KEY, 0);
        count++;
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(COUNT_NUMBER_KEY, count).apply();
    }

    private boolean wasShownBefore() {
        // True while the refusal count is below MAX_COUNT, including when nothing is stored yet.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt(COUNT_NUMBER_KEY, 0) < MAX_COUNT;
    }

}
