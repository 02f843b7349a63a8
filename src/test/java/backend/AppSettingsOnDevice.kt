package backend

import android.content.Context
import android.preference.PreferenceManager
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory

/** The app's settings over the device's preferences, as the object graph makes them. */
fun appSettingsOf(context: Context) = AppSettings(
    OldClubDataPersistence(PreferenceManager.getDefaultSharedPreferences(context),
        SharedPreferencesProvider().getUserSettingsPreferences(context)),
    SharedPreferencesProvider().getSharedAppsPreferences(context))

/**
 * The stand-in on 443 with the app's configure-host setting pointed at it: the clients the graph
 * builds from that bare host (Club, Dragonfly) then reach it. shop: the country it serves as (null: its default).
 */
fun startAtHostSetting(context: Context, shop: String? = null): BackendServer = BackendServer.start(443, shop).also {
    DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context)).setHost("127.0.0.1")
}
