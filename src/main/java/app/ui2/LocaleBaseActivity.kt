/*
 * Base activity that makes sure its configuration always has a locale. When an override
 * configuration has no locales, it gets a Locale built from the language and country codes stored
 * in settings, which are fetched through a Hilt entry point on the application context.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import config.Configuration as Configuration2
import dagger.hilt.EntryPoints
import java.util.Locale

abstract class LocaleBaseActivity : AppCompatActivity() {

    // Falls back to the stored locale settings when the configuration carries no locale.
    private fun ensureLocaleConfiguration(newConfig: Configuration): Configuration {
        if (newConfig.locales.isEmpty) {
            val localeSettings =
                EntryPoints.get(applicationContext, LocaleSettingsProvider::class.java).getLocaleSettings()

            newConfig.setLocale(
                Locale(localeSettings.localisation.languageCode, localeSettings.localisation.countryCode)
            )
        }

        return newConfig
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(ensureLocaleConfiguration(overrideConfiguration))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // A new Configuration has no locales, so every attach applies the stored locale as an
        // override.
        applyOverrideConfiguration(Configuration())
    }

    interface LocaleSettingsProvider {
        fun getLocaleSettings(): Configuration2
    }
}
