/*
 * Per-user settings: a notification flag, referral settings and a header banner.
 */
package de.draveria.android.data.entities;

public class UserConfig {
    /**
     * Stays false unless something sets it.
     */
    public boolean hasNotifications = false;

    public ReferralConfig referral;
    public HeaderBanner headerBanner;
}
