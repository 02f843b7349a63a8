package backend

import android.content.Context
import android.preference.PreferenceManager
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence

/** The app's settings over the device's preferences, as the object graph makes them. */
fun appSettingsOf(context: Context) = AppSettings(
    OldClubDataPersistence(PreferenceManager.getDefaultSharedPreferences(context),
        SharedPreferencesProvider().getUserSettingsPreferences(context)),
    SharedPreferencesProvider().getSharedAppsPreferences(context))
