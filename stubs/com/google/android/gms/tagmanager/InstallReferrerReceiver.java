/*
 * Stand-in for Tag Manager's com.google.android.gms.tagmanager.InstallReferrerReceiver
 * (com.google.android.gms:play-services-tagmanager), which no registry here serves. Only what the app calls
 * (DraveriaInstallReferrerReceiver). Tag Manager is not here: the referrer of an install broadcast is kept in the
 * app's preferences, as the campaign that the container would read.
 */
package com.google.android.gms.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrerReceiver extends BroadcastReceiver {
    public static final String PREFERENCES = "gtm_install_referrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && referrer != null) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("referrer", referrer).apply();
        }
    }
}
