/*
 * Bridges session callbacks to the Braze SDK: startSession wipes stored Braze data and disables
 * the SDK, and endSession enables it again.
 */
package app.braze2

import android.content.Context
import braze.BrazeSessionHandler
import com.braze.Braze

internal class BrazeSdkController(
    private val context: Context
) : BrazeSessionHandler {

    override fun startSession() {
        Braze.wipeData(context)
        Braze.disableSdk(context)
    }

    override fun endSession() {
        Braze.enableSdk(context)
    }

}
