/*
 * Opens two private SharedPreferences files by fixed name. Each file is read through
 * applicationContext, so the result does not keep a short-lived Context alive.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider {

    fun getSharedAppsPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("shared_apps_prefs", Context.MODE_PRIVATE)
    }

    fun getUserSettingsPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
    }
}
