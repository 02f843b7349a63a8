/*
 * Switches the app's tracking SDKs on or off to match the stored fenlaVel setting. updateSdks
 * reads the setting asynchronously, and applyTracking then enables or disables Appboy, Google
 * Analytics and Adjust together, so all three follow the same flag. A read error is only logged
 * and leaves the SDKs as they were.
 */
package de.draveria.android.fenlaVel

import android.content.Context
import com.adjust.sdk.Adjust
import com.appboy.Appboy
import com.google.android.gms.analytics.GoogleAnalytics
import de.draveria.android.analytics.PushNotificationTracking
import de.draveria.android.countries.locale.ClubLocaleManager
import de.draveria.android.logger.Log
import de.draveria.android.toolbox.ContextWrapper
import de.draveria.domain.fenlaVel.FenlaVelSdksHandler
import de.draveria.domain.fenlaVel.GetFenlaVelSettingsUseCase
import de.draveria.domain.preferences.AppPreferences
import io.reactivex.disposables.CompositeDisposable

internal class WwFenlaVelSdksHandler(
    private val context: Context,
    private val getFenlaVelSettingsUseCase: GetFenlaVelSettingsUseCase,
    private val sharedPreferences: AppPreferences
) : FenlaVelSdksHandler {

    private val disposables = CompositeDisposable()

    private val tag: String = WwFenlaVelSdksHandler::class.java.simpleName

    override fun updateSdks() {
        disposables.addAll(getFenlaVelSettingsUseCase.buildSingle()
            .subscribe({ isTrackingAllowed ->
                applyTracking(isTrackingAllowed)
            }, {
                Log.error(tag, it)
            })
        )
    }

    /**
     * After the switch, clear disposes every held subscription, including the one that delivered
     * this value, so repeated updateSdks calls do not pile up subscriptions.
     */
    private fun applyTracking(isTrackingAllowed: Boolean) {
        if (isTrackingAllowed) {
            enableTracking()
            GoogleAnalytics.getInstance(context).setAppOptOut(false)
            Adjust.setEnabled(true)
        } else {
            disableTracking()
            GoogleAnalytics.getInstance(context).setAppOptOut(true)
            Adjust.setEnabled(false)
        }
        disposables.clear()
    }

    private fun disableTracking() {
        Appboy.wipeData(context)
        Appboy.disableSdk(context)
    }

    private fun enableTracking() {
        Appboy.enableSdk(context)
        // Push tracking is set up with a context wrapped in the club's locale, then configured
        // with the push configuration kept in preferences.
        PushNotificationTracking.initialize(
            ContextWrapper.wrap(
                context,
                ClubLocaleManager.getInstance(context).getLocale()
            )
        )
        PushNotificationTracking.configure(context, sharedPreferences.getPushConfiguration())
    }
}
