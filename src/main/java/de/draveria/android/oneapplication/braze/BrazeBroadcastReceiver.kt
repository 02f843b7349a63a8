/*
 * Turns a Braze push-open broadcast into a launch of SplashActivity, carrying the push's uri extra
 * as the intent data when it is present. Broadcasts with any other action, including a null one,
 * are logged and dropped. If building or starting the intent throws, SplashActivity is started
 * again without data.
 */
package de.draveria.android.oneapplication.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger
import de.draveria.android.oneapplication.features.splash.SplashActivity

class BrazeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val isNotificationOpened = intent.action in setOf(
            "com.braze.push.intent.NOTIFICATION_OPENED",
        )
        Logger.log("Received push event intent: $intent")

        if (!isNotificationOpened) {
            Logger.log("Ignoring push event with unsupported action ${intent.action}")
            return
        }

        try {
            val uri: String? = intent.getStringExtra("uri")
            val splashIntent = Intent(context, SplashActivity::class.java).apply {
                // A receiver context is not an activity, so the launch needs a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Without a uri extra the intent simply carries no data.
                uri?.let { data = Uri.parse(uri) }
            }
            context.startActivity(splashIntent)
        } catch (e: Exception) {
            Logger.log("Open app without deeplink. Fallback for intent: $intent")
            val error = Intent(context, SplashActivity::class.java)
            error.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(error)
        }
    }
}
