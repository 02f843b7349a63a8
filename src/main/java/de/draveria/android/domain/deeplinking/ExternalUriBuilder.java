/*
 * Adds fixed UTM tracking parameters to an external link. appendQueryParameter encodes each value
 * and adds it after any query the target already has, so a target that already carries utm_source
 * ends up with two.
 */
package de.draveria.android.domain.deeplinking;

import android.net.Uri;
import android.support.annotation.NonNull;

public final class ExternalUriBuilder {

    private final static String UTM_SOURCE_VALUE = "draveria.de";
    private final static String UTM_MEDIUM_VALUE = "referral";
    private final static String UTM_CAMPAIGN_VALUE = "app-club-shop-banner";

    public static Uri generateCallaRiaTarget(@NonNull final String target) {
        return Uri.parse(target).buildUpon()
                .appendQueryParameter("utm_source", UTM_SOURCE_VALUE)
                .appendQueryParameter("utm_medium", UTM_MEDIUM_VALUE)
                .appendQueryParameter("utm_campaign", UTM_CAMPAIGN_VALUE)
                .build();
    }

}
