/*
 * Forwards each install-referrer broadcast to two receivers in turn, Adjust's first and then Tag
 * Manager's, both getting the same context and intent.
 */
package de.draveria.android.oneapplication.adjust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.adjust.sdk.AdjustReferrerReceiver
import com.google.android.gms.tagmanager.InstallReferrerReceiver

class DraveriaInstallReferrerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AdjustReferrerReceiver().onReceive(context, intent)
        InstallReferrerReceiver().onReceive(context, intent)
    }
}
