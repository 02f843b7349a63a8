/*
 * Referral settings: an image, a notifications link and share texts keyed by channel name.
 */
package de.draveria.android.data.entities;

import java.util.HashMap;

public class ReferralConfig {
    public String image;

    public String notificationsLink;

    public HashMap<String, ShareChannel> channels;
}
