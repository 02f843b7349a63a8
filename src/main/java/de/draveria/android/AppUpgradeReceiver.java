/*
 * When this broadcast arrives and Braze has no registered push token, a token is fetched from
 * InstanceID on a new thread and stored in Braze. The user is then identified for push tracking,
 * and the Braze user id is logged. If a token already exists, nothing happens.
 */
package de.draveria.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braze.Braze;
import com.google.android.gms.iid.InstanceID;

import de.draveria.android.analytics.PushNotificationTracking;
import de.draveria.android.logger.Log;

public class AppUpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final Context finalContext = context;
        Braze appboy = Braze.getInstance(finalContext);
        final String RegistrationId = appboy.getRegisteredPushToken();
        // Only a missing token triggers any work, so an existing token is never replaced here.
        if (RegistrationId == null) {
            // The token request blocks, so it runs on its own thread rather than in onReceive.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String token = InstanceID.getInstance(finalContext).getToken("FCM_SENDER_ID_PLACEHOLDER", "FCM", null);
                        Log.debug(this.getClass().getName(), "Token " + token);
                        Braze.getInstance(finalContext).setRegisteredPushToken(token);
                    } catch (Exception e) {
                        Log.error(this.getClass().getName(), "Exception while automatically registering Firebase token with Appboy.");
                        Log.error(this.getClass().getName(), android.util.Log.getStackTraceString(e));
                    }
                    // Identification still runs after a failed token fetch, because the catch
                    // above logs the error and continues.
                    PushNotificationTracking.identifyUserIfNeeded(finalContext);
                    Log.debug(this.getClass().getName(), "User " + Braze.getInstance(finalContext).getCurrentUser().getUserId());
                }
            }).start();
        }
    }
}
